package com.seltevel.chaoshandialect

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Drives the app as a user would under Robolectric: starts activities the way the app asks for
 * them, finds views by id name or text (in the activity and its dialogs), types, taps, and waits
 * for the main looper and the stub server's answers.
 */
class AppRobot(private val compose: ComposeTestRule? = null) {
    val app: Context get() = ApplicationProvider.getApplicationContext()
    var current: Activity? = null
        private set
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Starts an activity on top of the current one, which pauses first and stops once it is covered, as on a device. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val below = controllers.lastOrNull { it.get() === current && !it.get().isDestroyed }
        below?.pause()
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get().also { below?.stop(); show(it) }
    }

    /** Starts the activity the app asked for last, as Android would; null when none was asked. */
    fun follow(): Activity? {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity ?: return null
        // an intent for the system (a permission prompt) opens none of the app's screens: the next one
        val name = intent.component?.className ?: return follow()
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(name) as Class<Activity>, intent)
    }

    private fun show(activity: Activity) {
        current = activity
        settle()
    }

    /** Ends the activities this robot started, so none outlives its test (event subscribers, composables). */
    fun finishAll() {
        controllers.reversed().forEach { runCatching { it.close() } }
        controllers.clear()
    }

    /** Runs the main looper until [done], giving background requests time to answer. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets pending work, requests and posted delays run for a while. */
    fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun roots(): List<View> {
        val activity = current ?: return emptyList()
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it) }.orEmpty()
        // the activity's shown pop-up (menus dropped down from a view), on top
        val popup = shadowOf(app as android.app.Application).latestPopupWindow?.takeIf { it.isShowing && it.contentView?.context == activity }
        return listOf(activity.window.decorView) + dialogs.mapNotNull { it.window?.decorView } + listOfNotNull(popup?.contentView)
    }

    private fun dialogs(manager: FragmentManager): List<Dialog> = manager.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogs(fragment.childFragmentManager)
    }

    /** A shown view with this id name (R.id.name) or this text, last dialog first; one in sight before one out of view. */
    fun find(key: String): View? {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return roots().reversed().firstNotNullOfOrNull { root ->
            all(root).filter { it.isShown && ((id != 0 && it.id == id) || (it as? TextView)?.text?.toString() == key) }
                .let { views -> views.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: views.firstOrNull() }
        }
    }

    fun view(key: String): View = find(key) ?: error("no view $key on ${current?.javaClass?.simpleName}")

    /** A finger's tap on the centre of the view or compose node with this id name or text. */
    fun click(key: String) {
        val view = find(key)
        if (view != null) touch(view) else composeNodes(key).first().performClick()
        settle()
        uncover()
    }

    /** A finger's tap at these pixels of the current screen, as its screenshot shows it. */
    fun tapAt(x: Float, y: Float) {
        // the top window takes the touch, as a modal one does on a device, even outside its bounds
        val window = roots().last()
        val origin = origin(window)
        touch(window, x - origin.x, y - origin.y)
        settle()
        uncover()
    }

    /** Where a window of the current screen lies on it: the activity's fills it, one on top is centred. */
    fun origin(window: View): Point {
        val screen = current!!.window.decorView
        return if (window === screen) Point() else Point((screen.width - window.width) / 2, (screen.height - window.height) / 2)
    }

    /** Down and up at the centre of the view's shown part, through the window it is in; one out of view is scrolled to first. */
    private fun touch(view: View) {
        val shown = Rect()
        if (!view.getGlobalVisibleRect(shown)) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            settle(100)
            check(view.getGlobalVisibleRect(shown)) { "view ${view.javaClass.simpleName} is out of view on ${current?.javaClass?.simpleName}" }
        }
        touch(view.rootView, shown.exactCenterX(), shown.exactCenterY())
    }

    private fun touch(window: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** A click a second after the last one: the app's single-click guard drops taps closer than 1 s. */
    fun tap(key: String) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        click(key)
    }

    /** Types into an EditText by id name, or into a compose text field found by its hint. */
    fun type(key: String, text: String) {
        val field = find(key)
        if (field == null && compose != null) composeNodes(key).first().performTextReplacement(text) else (view(key) as EditText).setText(text)
        settle(100)
    }

    fun back() {
        (current as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current?.onBackPressed()
        settle()
        uncover()
    }

    /** A screen that closed is destroyed and uncovers the one below it, which comes back to the front, as on a device. */
    private fun uncover() {
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { runCatching { it.close() } }
        if (current?.isFinishing == true) controllers.lastOrNull { !it.get().isFinishing }?.let { below ->
            current = below.get()
            below.restart().resume()
            settle()
        }
    }

    /** Waits until the app asks for an activity of [cls] and returns its intent (earlier asks are dropped). */
    fun awaitStart(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        waitUntil {
            found = generateSequence { shadowOf(app as android.app.Application).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /**
     * Compose nodes with this text, else with this content description (icon buttons); one further
     * down a list is scrolled to first, as a user would.
     */
    private fun composeNodes(text: String): List<SemanticsNodeInteraction> {
        fun matching() = onScreen().let { here ->
            listOf(hasText(text, substring = true), hasContentDescription(text, substring = true))
                .map { matcher -> compose?.onAllNodes(matcher and here)?.let { nodes -> List(nodes.fetchSemanticsNodes().size) { nodes[it] } }.orEmpty() }
                .firstOrNull { it.isNotEmpty() }.orEmpty()
        }
        val lists = compose?.onAllNodes(hasScrollToNodeAction() and onScreen())
        if (matching().isEmpty() && lists != null) repeat(lists.fetchSemanticsNodes().size) {
            runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) }
        }
        return matching().ifEmpty { error("no view or compose node '$text' on ${current?.javaClass?.simpleName}") }
    }

    /** Compose nodes in the current screen's windows, not in the screens it covers. */
    private fun onScreen(): SemanticsMatcher {
        val shown = roots().flatMap { all(it) }.filterIsInstance<ViewRootForTest>().flatMap(::semantics).map { it.id }.toSet()
        return SemanticsMatcher("on the current screen") { it.id in shown }
    }

    /** A compose view's nodes; the test rule's query first makes the views keep their semantics. */
    private fun semantics(view: ViewRootForTest): List<SemanticsNode> {
        compose?.runCatching { onAllNodes(isRoot()).fetchSemanticsNodes() }
        return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    /** The texts a user sees on the current screen: its views, dialogs and composables. */
    fun visibleText(): List<String> = roots().flatMap { root ->
        all(root).filter { it.isShown && (it is WebView || it.getGlobalVisibleRect(Rect())) }.flatMap { view ->
            when (view) {
                is WebView -> listOfNotNull(view.url?.let { "web page: $it" })
                is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
                is ViewRootForTest -> semantics(view).flatMap { node ->
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                }
                else -> emptyList()
            }
        }
    }.filter { it.isNotBlank() }.distinct()

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } }.orEmpty())

    companion object {
        /** The stub server, and the app pointed at it (idempotent). */
        fun server(): String = StubServer.start()

        /**
         * A user who signed in earlier: the token and state the sign-in page stores, and the header
         * the app restores from them at start.
         */
        fun signedIn(email: String = "demo@mail.example", password: String = "demo1234"): String {
            val call = okhttp3.Request.Builder()
                .url("${server()}login?username=$email&password=$password")
                .post(ByteArray(0).let { okhttp3.RequestBody.create(null, it) }).build()
            val token = okhttp3.OkHttpClient().newCall(call).execute().use { it.header("X-Auth-Token-ql") }!!
            SpRepository.setIntValue("KEY_LOGIN_STATE", 2)
            SpRepository.setStringValue("KEY_LOGIN_XTQL", token)
            ApiServiceManager.addHeader("authorization", "Bearer $token")
            ApiServiceManager.setXTQL(token)
            return token
        }
    }
}
