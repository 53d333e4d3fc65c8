// Stand-in for the app's own server (dialect.example), which can't be had here: the endpoints the
// app calls, answered from a small in-memory store loaded from stubs/server/data.json, on a
// loopback port, with the media and pages its data names. See README, "Stand-ins".
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.MultipartReader
import okio.Buffer

/**
 * Runs a small HTTP server on a loopback port that answers the app's API calls from an in-memory
 * Store built from a JSON data file, and also serves generated media and plain HTML pages. start
 * must come first: it creates the server once, sets base, loads the store through reset and
 * publishes the API URL in the csd.api.baseUrl system property; calling reset again discards every
 * change the app made. Requests are routed by path prefix; /app/ calls become a Request, are
 * answered by the Store while holding this object's lock, and are wrapped in a JSON envelope of
 * status, code, msg, data and an optional style, always sent with HTTP 200. Only login, register
 * and forgotten-password calls work without a token; every other endpoint needs a bearer token
 * issued by login, else the envelope carries code 401. Images and tones are synthesised from the
 * hash of the file name, so one name always gives the same bytes, while uploaded avatars are
 * served back as stored.
 */
object StubServer {
    /** The app reads its API base URL from this system property (CSDApplication). */
    const val BASE_URL_PROPERTY = "csd.api.baseUrl"

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    lateinit var base: String
        private set
    lateinit var store: Store
        private set

    /** Starts once per process on a free loopback port (or stub.port) and points the app at it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 0)), 0)
            http.createContext("/") { exchange -> exchange.use { handle(it) } }
            http.start()
            server = http
            base = "http://127.0.0.1:${http.address.port}"
            reset()
        }
        System.setProperty(BASE_URL_PROPERTY, "$base/app/")
        return "$base/app/"
    }

    /** A fresh store from the data file: accounts, collections and answers as shipped. */
    @Synchronized
    fun reset() {
        val file = File(System.getProperty("stub.data", "stubs/server/data.json"))
        store = Store(JsonParser.parseString(file.readText().replace("{base}", base)).asJsonObject)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.startsWith("/media/") -> media(exchange, path.removePrefix("/media/"))
            path.startsWith("/pages/") -> page(exchange, path.removePrefix("/pages/"))
            path.startsWith("/app/") -> api(exchange, path.removePrefix("/app/"))
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun api(exchange: HttpExchange, endpoint: String) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        val bodyBytes = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val token = exchange.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ")
        val request = Request(endpoint, query, bodyBytes, contentType, token)
        val reply = synchronized(this) { store.answer(request) }
        reply.token?.let { exchange.responseHeaders.add("X-Auth-Token-ql", it) }
        val envelope = JsonObject().apply {
            addProperty("status", if (reply.ok) "SUCCESS" else "FAIL")
            addProperty("code", reply.code)
            addProperty("msg", reply.msg)
            add("data", reply.data ?: JsonNull.INSTANCE)
            reply.style?.let { add("style", it) }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    class Request(
        val endpoint: String,
        val query: Map<String, String>,
        val body: ByteArray,
        val contentType: String,
        val token: String?,
    ) {
        fun json(): JsonObject = JsonParser.parseString(String(body)).asJsonObject

        /** The parts of a multipart body by name: text parts as text, file parts as bytes. */
        fun parts(): Map<String, ByteArray> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            val reader = MultipartReader(Buffer().write(body), boundary)
            val parts = mutableMapOf<String, ByteArray>()
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore('"') ?: continue
                parts[name] = part.body.readByteArray()
            }
            return parts
        }
    }

    class Reply(
        val ok: Boolean,
        val data: JsonElement? = null,
        val msg: String = if (ok) "ok" else "failed",
        val code: Int = if (ok) 200 else 400,
        val token: String? = null,
        val style: JsonElement? = null,
    )

    /** The server's state: the data file's content plus what the app changes. */
    class Store(val data: JsonObject) {
        private val users = data.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
        private val tokens = mutableMapOf<String, Int>()
        private val collections = mutableMapOf<Int, MutableSet<Int>>()
        val submissions = mutableListOf<JsonObject>()
        /** Every call the app made, in order (tests read what the app sent). */
        val requests = mutableListOf<Request>()
        val avatars = mutableMapOf<String, ByteArray>()
        private var nextUserId = users.maxOf { it["id"].asInt } + 1

        fun user(email: String): JsonObject? = users.firstOrNull { it["email"].asString.equals(email, true) }

        fun answer(request: Request): Reply {
            requests += request
            val userId = request.token?.let { tokens[it] }
            val user = users.firstOrNull { it["id"].asInt == userId }
            return when (request.endpoint) {
                "login" -> login(request.query["username"].orEmpty(), request.query["password"].orEmpty())
                "register/add" -> register(request.json())
                "public/applyForgetPwd" -> forget(request.json())
                else -> if (user == null) Reply(false, msg = "not signed in", code = 401) else answerFor(user, request)
            }
        }

        private fun answerFor(user: JsonObject, request: Request): Reply = when (request.endpoint) {
            "user/info" -> Reply(true, userInfo(user))
            "user/changePwd" -> {
                val pwd = String(request.parts()["pwd"] ?: ByteArray(0))
                if (pwd.length < 8) Reply(false, msg = "password too short")
                else Reply(true).also { user.addProperty("password", pwd) }
            }
            "user/changeNickName" -> {
                user.addProperty("nickName", String(request.parts()["nickName"] ?: ByteArray(0)))
                Reply(true)
            }
            "user/changeAvatar" -> {
                val file = request.parts()["file"]
                if (file == null || file.isEmpty()) Reply(false, msg = "no picture")
                else {
                    val name = "avatar-upload-${UUID.randomUUID()}.jpg"
                    avatars[name] = file
                    user.addProperty("avatar", "$base/media/$name")
                    Reply(true, gson.toJsonTree("$base/media/$name"))
                }
            }
            "user/cancel" -> {
                users.remove(user)
                tokens.values.removeAll { it == user["id"].asInt }
                Reply(true)
            }
            "home/adv" -> Reply(true, data["ads"])
            "home/list" -> Reply(true, data["homeEntries"], style = data["homeStyle"])
            "articleCategory/all" -> Reply(true, data["articleCategories"])
            "article/listByCategoryId" -> {
                val body = request.json()
                val category = body.getAsJsonObject("data")?.get("articleCategoryId")?.asString
                page(data.getAsJsonArray("articles").filter { it.asJsonObject["categoryId"].asString == category }, body)
            }
            "category/all" -> Reply(true, data["categories"])
            "phrase/everyday" -> {
                val body = request.json()
                val category = body.getAsJsonObject("data")?.get("categoryId")?.asInt
                page(phrases(user).filter { category == null || it["categoryId"].asInt == category }, body)
            }
            "phrase/searchByCategory" -> {
                val body = request.json()
                val condition = body.getAsJsonObject("data")
                val category = condition["id"].asInt
                val text = condition["searchContent"]?.asString.orEmpty()
                page(phrases(user).filter { phrase ->
                    phrase["categoryId"].asInt == category && (text.isEmpty() ||
                        listOf("nameZh", "nameZhFt", "nameEn", "description").any { phrase[it].asString.contains(text, true) })
                }, body)
            }
            "phrase/collect" -> {
                val body = request.json()
                val phraseId = body["phraseId"].asInt
                if (body["userId"].asString != user["id"].asString) Reply(false, msg = "wrong user")
                else if (phrases(user).none { it["id"].asInt == phraseId }) Reply(false, msg = "no such phrase")
                else {
                    val mine = collections.getOrPut(user["id"].asInt) { linkedSetOf() }
                    if (!mine.remove(phraseId)) mine.add(phraseId)
                    Reply(true)
                }
            }
            "phrase/collectionList" -> {
                val mine = collections[user["id"].asInt].orEmpty()
                page(phrases(user).filter { it["id"].asInt in mine }.map(::collectionItem), request.json())
            }
            "exam/index" -> Reply(true, JsonObject().apply {
                add("userRankList", JsonArray().apply {
                    users.sortedByDescending { it["studyLevelId"].asInt }.take(3).forEach { rank ->
                        add(JsonObject().apply {
                            addProperty("id", rank["id"].asInt)
                            addProperty("email", rank["email"].asString)
                            addProperty("nickName", rank["nickName"].asString)
                            addProperty("avatar", rank["avatar"].asString)
                            addProperty("studyLevelId", rank["studyLevelId"].asInt)
                        })
                    }
                })
                add("levelList", data["levels"])
            })
            "exam/question" -> Reply(true, data.getAsJsonObject("questions")[request.query["levelId"]] ?: JsonArray())
            "exam/submit" -> submit(user, request.json())
            "yzd/search" -> dictionary(request.json())
            "yzd/bhsList" -> Reply(true, gson.toJsonTree(
                data.getAsJsonArray("dictionary").map { it.asJsonObject["bhs"].asString }.distinct().sortedBy { it.toInt() }))
            else -> Reply(false, msg = "unknown endpoint ${request.endpoint}", code = 404)
        }

        private fun login(email: String, password: String): Reply {
            val user = user(email)
            if (user == null || user["password"].asString != password) return Reply(false, msg = "wrong e-mail or password")
            val token = UUID.randomUUID().toString()
            tokens[token] = user["id"].asInt
            return Reply(true, token = token)
        }

        private fun register(body: JsonObject): Reply {
            val email = body["email"]?.asString.orEmpty()
            return when {
                email.isEmpty() || body["pwd"]?.asString.isNullOrEmpty() -> Reply(false, msg = "e-mail and password are needed")
                body["sign"]?.asString.isNullOrEmpty() -> Reply(false, msg = "unsigned request")
                user(email) != null -> Reply(false, msg = "this e-mail is already registered")
                else -> {
                    users += JsonObject().apply {
                        addProperty("id", nextUserId++)
                        addProperty("email", email)
                        addProperty("password", body["pwd"].asString)
                        addProperty("nickName", body["nickName"]?.asString.orEmpty())
                        add("avatar", JsonNull.INSTANCE)
                        addProperty("studyLevelId", 1)
                    }
                    Reply(true, JsonObject())
                }
            }
        }

        private fun forget(body: JsonObject): Reply = when {
            body["sign"]?.asString.isNullOrEmpty() -> Reply(false, msg = "unsigned request")
            user(body["email"]?.asString.orEmpty()) == null -> Reply(false, msg = "this e-mail is not registered")
            else -> Reply(true)
        }

        private fun userInfo(user: JsonObject) = JsonObject().apply {
            addProperty("id", user["id"].asString)
            addProperty("studyLevelId", user["studyLevelId"].asString)
            addProperty("email", user["email"].asString)
            addProperty("nickName", user["nickName"].asString)
            add("avatar", user["avatar"])
            addProperty("companyIntroduce", data["companyIntroduce"].asString)
        }

        /** The phrases with this user's collect flags. */
        private fun phrases(user: JsonObject): List<JsonObject> {
            val mine = collections[user["id"].asInt].orEmpty()
            return data.getAsJsonArray("phrases").map { element ->
                element.asJsonObject.deepCopy().apply { addProperty("isCollect", if (this["id"].asInt in mine) 1 else 0) }
            }
        }

        private fun collectionItem(phrase: JsonObject) = JsonObject().apply {
            listOf("categoryId", "id", "isDel", "studyLevelId").forEach { addProperty(it, phrase[it].asString) }
            listOf("description", "nameEn", "nameZh", "nameZhFt", "phrasePic", "voiceCz", "voicePth").forEach { add(it, phrase[it]) }
            addProperty("createTime", "2026-12-01")
            addProperty("updateTime", "2026-12-01")
        }

        /** Where the page asked for starts, and its size; pageNum counts from 1 (0 is read as the first page too). */
        private fun window(body: JsonObject, defaultSize: Int): Pair<Int, Int> {
            val size = body["pageSize"]?.asInt ?: defaultSize
            return (maxOf(body["pageNum"]?.asInt ?: 1, 1) - 1) * size to size
        }

        /** One page of items, and whether more follow it. */
        private fun page(items: List<JsonElement>, body: JsonObject): Reply {
            val (from, size) = window(body, defaultSize = 20)
            return Reply(true, JsonObject().apply {
                add("list", JsonArray().apply { items.drop(from).take(size).forEach(::add) })
                addProperty("hasNextPage", from + size < items.size)
            })
        }

        /** Records the answers; a level answered all right opens the next one. */
        private fun submit(user: JsonObject, body: JsonObject): Reply {
            if (body["userId"].asString != user["id"].asString) return Reply(false, msg = "wrong user")
            val levelId = body["levelId"].asInt
            val questions = data.getAsJsonObject("questions")[levelId.toString()]?.asJsonArray
                ?: return Reply(false, msg = "no such level")
            val answers = body.getAsJsonArray("userAnswerList").associate {
                it.asJsonObject["questionId"].asInt to it.asJsonObject["userAnswer"].asString
            }
            submissions += body
            val passed = questions.all { answers[it.asJsonObject["id"].asInt] == it.asJsonObject["answer"].asString }
            val levelIndex = data.getAsJsonArray("levels").indexOfFirst { it.asJsonObject["id"].asInt == levelId }
            if (passed && levelIndex + 1 > user["studyLevelId"].asInt) user.addProperty("studyLevelId", levelIndex + 1)
            return Reply(true)
        }

        /** Characters matching every condition that is given. */
        private fun dictionary(body: JsonObject): Reply {
            val condition = body.getAsJsonObject("data")
            fun value(name: String) = condition[name]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val found = data.getAsJsonArray("dictionary").map { it.asJsonObject }.filter { entry ->
                val readings = entry.getAsJsonArray("cyList").map { it.asJsonObject["py"].asString }
                (value("content").isEmpty() || value("content").contains(entry["jt"].asString)) &&
                    (value("cp").isEmpty() || value("cp") in readings) &&
                    (value("hp").isEmpty() || value("hp").equals(entry["py"].asString, true)) &&
                    (value("bs").isEmpty() || value("bs") == entry["bs"].asString) &&
                    (value("bhs").isEmpty() || value("bhs") == entry["bhs"].asString)
            }
            val (from, size) = window(body, defaultSize = 10)
            return Reply(true, JsonObject().apply {
                addProperty("total", found.size)
                add("list", JsonArray().apply { found.drop(from).take(size).forEach(::add) })
            })
        }
    }

    private fun media(exchange: HttpExchange, name: String) {
        val uploaded = store.avatars[name]
        when {
            uploaded != null -> send(exchange, 200, "image/jpeg", uploaded)
            // house ads are posters; the other pictures are small tiles, avatars and photos
            name.endsWith(".png") -> send(exchange, 200, "image/png",
                if (name.startsWith("ad-")) png(name.hashCode(), 600, 900) else png(name.hashCode()))
            // phrase recordings last long enough to be paused and resumed
            name.endsWith(".mp3") && (name.startsWith("cz-") || name.startsWith("pth-")) ->
                send(exchange, 200, "audio/wav", wav(name.hashCode(), ms = 3000))
            name.endsWith(".mp3") -> send(exchange, 200, "audio/wav", wav(name.hashCode()))
            name.endsWith(".mp4") -> send(exchange, 200, "audio/wav", wav(name.hashCode(), ms = 3000))
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun page(exchange: HttpExchange, name: String) {
        val title = name.removeSuffix(".html")
        send(exchange, 200, "text/html; charset=utf-8",
            "<html><head><title>$title</title></head><body><h1>$title</h1><p>$title</p></body></html>".toByteArray())
    }

    /** An image (64x64 unless told) of one colour picked from the seed. */
    private fun png(seed: Int, width: Int = 64, height: Int = 64): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write(0x40 + (seed and 0x7f)); raw.write(0x40 + (seed shr 8 and 0x7f)); raw.write(0x40 + (seed shr 16 and 0x7f)) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream().apply {
            val buffer = ByteArray(4096)
            while (!deflater.finished()) write(buffer, 0, deflater.deflate(buffer))
        }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            out.write(int32(body.size))
            val typed = type.toByteArray() + body
            out.write(typed)
            out.write(int32(CRC32().apply { update(typed) }.value.toInt()))
        }
        chunk("IHDR", int32(width) + int32(height) + byteArrayOf(8, 2, 0, 0, 0))
        chunk("IDAT", compressed)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** A tone ([ms] long, half a second unless told) whose pitch comes from the seed, as 8 kHz 16-bit mono PCM. */
    private fun wav(seed: Int, ms: Int = 500): ByteArray {
        val rate = 8000
        val samples = rate * ms / 1000
        val pitch = 300 + (seed and 0xff)
        val pcm = ByteArrayOutputStream()
        for (i in 0 until samples) {
            val value = (Math.sin(2 * Math.PI * pitch * i / rate) * 8000).toInt()
            pcm.write(value and 0xff); pcm.write(value shr 8 and 0xff)
        }
        val body = pcm.toByteArray()
        return "RIFF".toByteArray() + le32(36 + body.size) + "WAVEfmt ".toByteArray() + le32(16) +
            byteArrayOf(1, 0, 1, 0) + le32(rate) + le32(rate * 2) + byteArrayOf(2, 0, 16, 0) +
            "data".toByteArray() + le32(body.size) + body
    }

    private fun int32(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())

    private fun le32(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
