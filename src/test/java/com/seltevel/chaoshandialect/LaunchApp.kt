package com.seltevel.chaoshandialect

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's start command: starts the stub server, launches the manifest's launcher activity as
 * Android would, follows each activity the app starts, and for every screen prints its visible text
 * and saves target/screenshots/NN-Name.png. `-Dsteps=` acts as a user, steps separated by `;`:
 * `click:<id name or text>` (a tap on its centre), `tap:<x>,<y>` (a tap at those pixels of the
 * screenshot), `type:<id name>=<text>`, `back`, `wait:<ms>`, `signin` (a user who signed in before:
 * demo@mail.example). After each step the app's own time runs for 1.5 s. Not part of the test suite
 * (no *Test name).
 */
@RunWith(AndroidJUnit4::class)
class LaunchApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppRobot.server()
        }
    }

    @Test
    fun launch() {
        // Native graphics look their Java classes up once, on first use: let that be on this thread, as an
        // image loader's worker thread can fail it and abort the JVM (coil 3 under native graphics)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(0); copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4)) }
        val robot = AppRobot(compose)
        // Coil 3 interrupts the worker thread of a decode it cancels; under native graphics that aborts the
        // JVM (JniConstants: Class not found), so here pictures decode on the main thread.
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(robot.app).decoderCoroutineContext(kotlinx.coroutines.Dispatchers.Main.immediate).build())
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        if (steps.firstOrNull() == "signin") AppRobot.signedIn()
        // Robolectric's MediaPlayer plays only the sources it is told of: each recording is a short clip here
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0) }
        val launcher = robot.app.packageManager.getLaunchIntentForPackage(robot.app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        robot.launch(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher)
        var shot = 0
        fun report() {
            while (robot.follow() != null) Unit
            val activity = robot.current!!
            shot++
            println("== screen $shot: ${activity.javaClass.simpleName}")
            robot.visibleText().forEach { println("   $it") }
            // a toast shown since the last screen (refusals, tips)
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.let { println("   toast: $it") }
            org.robolectric.shadows.ShadowToast.reset()
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                root.draw(canvas)
                // dialogs have windows of their own: dimmed background, dialog centred on top
                for (dialog in robot.roots().drop(1).filter { it.width > 0 && it.height > 0 }) {
                    canvas.drawColor(0x80000000.toInt())
                    canvas.save()
                    robot.origin(dialog).let { canvas.translate(it.x.toFloat(), it.y.toFloat()) }
                    dialog.draw(canvas)
                    canvas.restore()
                }
                val out = File("target/screenshots/%02d-%s.png".format(shot, activity.javaClass.simpleName))
                out.parentFile.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   screenshot: ${out.path}")
            }
        }
        // the app's own time runs for a while: the main looper's, and the composables' clock
        fun pass(ms: Long) {
            robot.settle(ms)
            compose.mainClock.advanceTimeBy(ms)
        }
        pass(1500)
        report()
        for (step in steps.filter { it != "signin" }) {
            println("-> $step")
            when {
                step == "back" -> robot.back()
                step.startsWith("click:") -> robot.click(step.removePrefix("click:"))
                step.startsWith("tap:") -> step.removePrefix("tap:").split(',').map { it.trim().toFloat() }.let { robot.tapAt(it[0], it[1]) }
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { robot.type(it[0], it[1]) }
                step.startsWith("wait:") -> pass(step.removePrefix("wait:").toLong())
                else -> error("unknown step $step")
            }
            pass(1500)
            report()
        }
    }
}
