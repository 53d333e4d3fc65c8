// Android build step for Maven (run by gmavenplus in generate-sources). It:
//  1. resolves the pom properties android.deps / android.testDeps the way Gradle would (Gradle module
//     metadata: KMP root -> -android variant, highest version wins, constraints), falling back to POMs;
//  2. unpacks every AAR to target/aar/ and puts classes.jar (+ libs/*.jar) on Maven's class paths;
//  3. strips what Debian's aapt (API 29 framework) cannot link, merges library manifests,
//     links all res/ with aapt, writes R.java for the app and every library package;
//  4. writes com/android/tools/test_config.properties so Robolectric finds the resource apk.
import groovy.json.JsonSlurper
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def FRAMEWORK = new File(props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
int MAX_RES_API = (props['android.maxResApi'] ?: '29') as int
def repoSystem = session.container.lookup(RepositorySystem)
def resolveFile = { String coords ->
    repoSystem.resolveArtifact(session.repositorySession,
            new ArtifactRequest(new AetherArtifact(coords), project.remoteProjectRepositories, null)).artifact.file
}
def newer = { a, b -> a == null ? b : b == null ? a : new ComparableVersion(a) >= new ComparableVersion(b) ? a : b }
def cleanVersion = { String v -> v?.replaceAll(/[\[\]()\s]/, '')?.split(',')?.find { it } }

// ---------- 1. Gradle-style resolution ----------
def pickVariant = { List variants ->
    variants.findAll { v ->
        def at = v.attributes ?: [:]
        (at['org.gradle.category'] ?: 'library') == 'library' && at['org.gradle.usage'] in ['java-runtime', 'java-api', null] &&
                at['org.gradle.jvm.environment'] != 'non-jvm' && !(at['org.jetbrains.kotlin.platform.type'] in ['common', 'native', 'js', 'wasm'])
    }.max { v ->
        def at = v.attributes
        (at['org.gradle.usage'] == 'java-runtime' ? 10 : 0) + (at['org.gradle.jvm.environment'] == 'android' ? 1 : 0) +
                (['androidJvm': 4, 'jvm': 1][at['org.jetbrains.kotlin.platform.type']] ?: 2)
    }
}
def metaCache = [:]
def loadMeta = { String g, String a, String v ->
    metaCache.computeIfAbsent("$g:$a:$v" as String) {
        def deps = [], cons = [], file = null
        File pom = resolveFile("$g:$a:pom:$v")
        if (pom.text.contains('published-with-gradle-metadata')) {
            def variant = pickVariant(new JsonSlurper().parse(resolveFile("$g:$a:module:$v")).variants)
            if (variant == null) throw new IllegalStateException("no JVM/Android variant in $g:$a:$v")
            def at = variant['available-at']
            if (at) deps << [at.group, at.module, at.version]
            variant.dependencies.each { d ->
                if (d.attributes?.get('org.gradle.category') in ['platform', 'enforced-platform']) return
                deps << [d.group, d.module, d.version?.strictly ?: d.version?.requires ?: d.version?.prefers]
            }
            variant.dependencyConstraints.each { d -> cons << [d.group, d.module, d.version?.strictly ?: d.version?.requires] }
            file = variant.files?.find { it.url.endsWith('.aar') || it.url.endsWith('.jar') }?.url
        } else {
            def desc = repoSystem.readArtifactDescriptor(session.repositorySession,
                    new ArtifactDescriptorRequest(new AetherArtifact("$g:$a:pom:$v"), project.remoteProjectRepositories, null))
            desc.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.each {
                deps << [it.artifact.groupId, it.artifact.artifactId, cleanVersion(it.artifact.version)]
            }
            def m = pom.text =~ /<packaging>\s*([\w-]+)\s*<\/packaging>/
            def packaging = m.find() ? m.group(1) : 'jar'
            if (packaging != 'pom') file = "$a-$v.${packaging == 'aar' ? 'aar' : 'jar'}"
        }
        [deps: deps.findAll { it[2] }, cons: cons.findAll { it[2] }, file: file]
    }
}
def parseList = { String s -> (s ?: '').split(/[\s,]+/).findAll { it }.collect { it.split(':') as List } }
def mainRoots = parseList(props['android.deps']), testRoots = parseList(props['android.testDeps'])
def selected = [:], constraint = [:], expanded = [:], queue = new ArrayDeque()
def request = { g, a, v ->
    def key = "$g:$a" as String, cur = selected[key], nv = newer(newer(cur, v), constraint[key])
    if (nv != cur) { selected[key] = nv; queue << key }
}
(mainRoots + testRoots).each { request(*it) }
while (queue) {
    def key = queue.poll(), v = selected[key]
    if (expanded[key] == v) continue
    expanded[key] = v
    def (g, a) = key.split(':')
    def meta = loadMeta(g, a, v)
    meta.deps.each { request(*it) }
    meta.cons.each { cg, ca, cv ->
        def ck = "$cg:$ca" as String
        constraint[ck] = newer(constraint[ck], cv)
        if (selected[ck] != null) request(cg, ca, cv)
    }
}
// which modules the main code sees (the rest is test scope)
def mainKeys = new LinkedHashSet()
def walk
walk = { key -> if (mainKeys.add(key)) loadMeta(*key.split(':'), selected[key]).deps.each { walk("${it[0]}:${it[1]}" as String) } }
mainRoots.each { walk("${it[0]}:${it[1]}" as String) }

// ---------- 2. put the files on Maven's class paths ----------
def aarRoot = new File(target, 'aar')
def libs = []   // unpacked AARs, in resolution order: [key, dir, scope]
def classpathHandler = { new DefaultArtifactHandler('jar').with { it.addedToClasspath = true; it.language = 'java'; it } }
def unpack = { File aar, File dir ->
    if (new File(dir, '.done').exists()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name); out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zip.getInputStream(e) }
        }
    }
    new File(dir, '.done').text = ''
}
// Maven recomputes project.artifacts from the resolved set before every mojo, so edit the resolved set
def artifacts = new LinkedHashSet(project.artifacts)
def mavenByKey = artifacts.collectEntries { ["$it.groupId:$it.artifactId" as String, it] }
def lines = []
selected.each { key, v ->
    def (g, a) = key.split(':')
    def meta = loadMeta(g, a, v)
    if (!meta.file) return
    def scope = key in mainKeys ? 'compile' : 'test'
    def mvn = mavenByKey[key]
    if (mvn) {   // also resolved by Maven (e.g. a Robolectric dependency): keep the newer one
        if (new ComparableVersion(mvn.version) >= new ComparableVersion(v)) { if (scope == 'compile') mvn.scope = 'compile'; return }
        artifacts.remove(mvn)
    }
    def suffix = meta.file.substring("$a-$v".length())          // ".aar", ".jar", "-classifier.jar"
    def ext = suffix.substring(suffix.lastIndexOf('.') + 1)
    def classifier = suffix.startsWith('-') ? suffix.substring(1, suffix.lastIndexOf('.')) : ''
    File file = resolveFile("$g:$a:$ext:${classifier ? classifier + ':' : ''}$v")
    lines << "$key:$v $scope $ext"
    def jars = [file]
    if (ext == 'aar') {
        def dir = new File(aarRoot, "$g-$a-$v")
        unpack(file, dir)
        libs << [key, dir, scope]
        jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    }
    jars.eachWithIndex { jar, i ->
        def art = new MavenArtifact(g, i == 0 ? a : "$a-libs-$i", v, scope, 'jar', classifier ?: null, classpathHandler())
        art.file = jar
        artifacts.add(art)
    }
}
// AARs that plain Maven resolved (e.g. androidx.test:monitor via Robolectric)
artifacts.findAll { it.type == 'aar' }.each { art ->
    def dir = new File(aarRoot, "$art.groupId-$art.artifactId-$art.version")
    unpack(art.file, dir)
    libs << ["$art.groupId:$art.artifactId", dir, art.scope]
    art.file = new File(dir, 'classes.jar')
    art.artifactHandler.addedToClasspath = true
}
project.setResolvedArtifacts(artifacts)
// test class path for running outside Maven: java -cp "$(cat target/test-classpath.txt)" ...
new File(target, 'test-classpath.txt').text = ([project.build.testOutputDirectory, project.build.outputDirectory] +
        artifacts.findAll { it.artifactHandler.addedToClasspath && it.file }.collect { it.file.path }).join(File.pathSeparator)
target.mkdirs()
new File(target, 'android-deps.txt').text = lines.join('\n') + '\n'
log.info("android: ${lines.size()} artifacts resolved, ${libs.size()} AARs")

// ---------- 3. resources: sanitize for aapt 1 / API 29, merge manifests, link, R classes ----------
def aapt = props['android.aapt'] ?: 'aapt'
def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd.take(2).join(' ')} failed:\n$out")
    out
}
// public framework symbols that this aapt can link against, as "type/name"
def fw = new HashSet()
run([aapt, 'dump', 'resources', FRAMEWORK]).eachLine { l ->
    def m = l =~ /spec resource 0x\w+ android:(\w+)\/([\w.]+): flags=0x40000000/
    if (m.find()) fw << "${m.group(1)}/${m.group(2)}".toString()
}
def stripped = new LinkedHashSet()   // report of everything dropped for aapt 1
def sanitizeXml = { String text, String where ->
    def known = { String type, String name -> if (fw.contains("$type/$name".toString())) return true; stripped << "$type/$name in $where"; false }
    text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> known('attr', n) ? all : '' }
        .replaceAll(/(?s)<attr\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest -> known('attr', n) ? all : '' }
        .replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, n -> known('attr', n) ? all : '' }
}
def sanitizeRes = { File res, String lib ->
    def macros = [:]   // aapt2-only <macro>: inline its value where @macro/NAME is used
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)(-|$)/)
        if (v.find() && (v.group(1) as int) > MAX_RES_API) { stripped << "dir ${d.name} in $lib"; d.deleteDir(); return }
        if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([\w.]+)"\s*>(.*?)<\/macro>/).each { all, n, val -> macros[n] = val.trim() }
        }
    }
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8'), s = sanitizeXml(t, lib)
            if (d.name.startsWith('values')) s = s.replaceAll(/(?s)\s*<macro\s.*?<\/macro>/, '')
                    .replaceAll(/<id\s+name="([\w.]+)"\s*\/>/, '<item type="id" name="$1"/>')                 // aapt2-only short form
                    .replaceAll(/<dimen\s+name="([\w.]+)">\s*([\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                    .replaceAll(/<attr(\s+format="[^"]*")?(\s+name="android:\w+")(\s+format="[^"]*")?/, '<attr$2')  // no re-typing framework attrs
            else s = s.replace('"@id/', '"@+id/')   // aapt 1 does not allow forward references to ids
            for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
            if (s != t) f.setText(s, 'UTF-8')
        }
    }
}
libs.each { key, dir, scope ->
    def res = new File(dir, 'res')
    if (res.isDirectory() && !new File(dir, '.sanitized').exists()) { sanitizeRes(res, key); new File(dir, '.sanitized').text = '' }
}

// manifest merge (simplified AGP merger: library components, permissions, application attributes)
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def ANDROID = 'http://schemas.android.com/apk/res/android'
def doc = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def root = doc.documentElement
def appPkg = root.getAttribute('package')
def appEl = root.getElementsByTagName('application').item(0)
def kids = { el -> (0..<el.childNodes.length).collect { el.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def sameIn = { parent, el -> kids(parent).find { it.tagName == el.tagName && it.getAttributeNS(ANDROID, 'name') == el.getAttributeNS(ANDROID, 'name') } }
def libPackages = [:]   // package -> [R.txt files]
libs.each { key, dir, scope ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def text = mf.getText('UTF-8').replace('${applicationId}', appPkg)
    def lroot = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes('UTF-8'))).documentElement
    def pkg = lroot.getAttribute('package')
    def rtxt = new File(dir, 'R.txt')
    if (pkg && rtxt.length() > 0) libPackages.computeIfAbsent(pkg) { [] } << rtxt
    kids(lroot).each { el ->
        if (el.tagName == 'application') {
            (0..<el.attributes.length).collect { el.attributes.item(it) }.each { at ->
                if (at.namespaceURI == ANDROID && !appEl.hasAttributeNS(ANDROID, at.localName))
                    appEl.setAttributeNS(ANDROID, 'android:' + at.localName, at.value)
            }
            kids(el).each { c ->
                def n = c.getAttributeNS(ANDROID, 'name')
                if (n.startsWith('.')) c.setAttributeNS(ANDROID, 'android:name', pkg + n)
                def existing = sameIn(appEl, c)
                if (existing == null) appEl.appendChild(doc.importNode(c, true))
                else kids(c).each { cc -> if (sameIn(existing, cc) == null) existing.appendChild(doc.importNode(cc, true)) }
            }
        } else if (el.tagName in ['uses-permission', 'permission', 'uses-feature'] && sameIn(root, el) == null) {
            root.insertBefore(doc.importNode(el, true), appEl)
        }
    }
}
def sw = new StringWriter()
def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty('indent', 'yes')
tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
def manifest = new File(target, 'AndroidManifest.xml')
manifest.setText(sanitizeXml(sw.toString().replaceAll(/\s+tools:\w+="[^"]*"/, '').replaceAll(/\n\s*(?=\n)/, ''), 'merged manifest'), 'UTF-8')

// assets
def assets = new File(target, 'assets'); assets.deleteDir(); assets.mkdirs()
([new File(base, 'src/main/assets')] + libs.collect { new File(it[1], 'assets') }).findAll { it.isDirectory() }.each { a ->
    a.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(assets, a.toPath().relativize(f.toPath()).toString())
        if (!out.exists()) { out.parentFile.mkdirs(); out.bytes = f.bytes }
    }
}

// link: app res first (highest priority), then libraries in resolution order
def genR = new File(target, 'generated-sources/r'); genR.deleteDir(); genR.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-crunch', '--no-version-vectors', '-M', manifest, '-I', FRAMEWORK,
           '-F', apk, '-J', genR, '--output-text-symbols', target, '-A', assets]
([new File(base, 'src/main/res')] + libs.collect { new File(it[1], 'res') }).findAll { it.isDirectory() }.each { cmd += ['-S', it] }
run(cmd)
// this aapt writes every R.java to the top of -J, so the app's own library packages (which share its
// resource table, as AGP merges them) get a copy of the app R under their package name
def appR = new File(genR, 'R.java')
(props['android.extraPackages'] ?: '').split(/[\s:,]+/).findAll { it }.each { pkg ->
    def out = new File(genR, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs()
    out.text = appR.text.replaceFirst(/package [\w.]+;/, "package $pkg;")
}
project.addCompileSourceRoot(genR.path)

// R classes for every library package: library symbols (its R.txt), final values from the app's R.txt
def appSymbols = [:]
new File(target, 'R.txt').eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) appSymbols["${p[1]} ${p[2]}".toString()] = p[3] }
def frameworkAttrIds = [:]   // ids of attributes newer than the aapt framework, from android-all (the runtime SDK)
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }?.file
def fwLoader = androidAll ? new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null) : null
def fwAttrId = { String n -> frameworkAttrIds.computeIfAbsent(n) { try { fwLoader?.loadClass('android.R$attr')?.getField(n)?.getInt(null) ?: 0 } catch (e) { 0 } } }
libPackages.each { pkg, rtxts ->
    if (pkg == appPkg) return
    def types = new TreeMap<String, Map>()
    def styleables = [:]   // name -> list of ids (as strings), for appending missing children
    def symbolLines = new LinkedHashSet()
    rtxts.each { symbolLines.addAll(it.readLines()) }
    symbolLines.each { l ->
        def p = l.split(' ', 4); if (p.length < 4) return
        def (kind, type, name) = p
        if (kind == 'int[]') {
            def v = appSymbols["$type $name".toString()]
            styleables[name] = v ? v.replaceAll(/[{}\s]/, '').split(',').findAll { it } as List : []
        } else types.computeIfAbsent(type) { new TreeMap() }[name] = appSymbols["$type $name".toString()]
    }
    def missing = [], appended = []
    types['styleable']?.each { name, v ->
        if (v != null) return
        def parent = styleables.keySet().findAll { name.startsWith(it + '_') }.max { it.length() }
        if (parent == null) { types['styleable'][name] = '0'; return }
        def attr = name.substring(parent.length() + 1)
        def id = attr.startsWith('android_') ? fwAttrId(attr.substring(8)) : 0
        styleables[parent] << String.format('0x%08x', id)
        types['styleable'][name] = String.valueOf(styleables[parent].size() - 1)
        appended << "${pkg}.R.styleable.$name"
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n  private R() {}\n")
    (types.keySet() + (styleables ? ['styleable'] : [])).unique().each { type ->
        sb << "  public static final class $type {\n    private $type() {}\n"
        if (type == 'styleable') styleables.each { n, ids -> sb << "    public static final int[] $n = { ${ids.join(', ')} };\n" }
        types[type]?.each { n, v -> if (v == null) missing << "${pkg}.R.${type}.$n"; sb << "    public static final int $n = ${v ?: '0'};\n" }
        sb << "  }\n"
    }
    def out = new File(genR, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs(); out.text = sb << "}\n"
    if (missing) stripped << "R fields not linked, value 0: ${missing.size()} in $pkg".toString()
    appended.each { stripped << "styleable index appended (runtime SDK attr id): $it".toString() }
}
new File(target, "android-stripped.txt").text = stripped*.toString().unique().sort().join("\n") + "\n"
if (stripped) log.info("android: stripped/placeholder items: ${stripped.size()} (see target/android-stripped.txt)")

// ---------- 4. tell Robolectric where the linked resources are (what AGP's includeAndroidResources does) ----------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=$appPkg
"""
