package com.seltevel.chaoshandialect.home

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.MainActivity
import com.seltevel.chaoshandialect.home.page.OneSentenceContentPageFragment
import com.seltevel.chaoshandialect.home.page.OneSentenceFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The screen the "mryj" home tile opens (MainActivity → MainFragment → HomeFragment's four pages),
 * for a signed-in user, and what its tests look at: the pages and cards shown, icons, requests.
 */
abstract class MryjScreen : AppTest() {

    /** Opened as the tile opens it, its first page of daily phrases loaded. */
    fun openMain(): MainActivity {
        AppRobot.signedIn()
        // started by an activity as the home tile starts it
        MainActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "每日一句")
        val main = robot.follow() as MainActivity
        until { page<OneSentenceFragment>().mViewBinding!!.pager.adapter!!.itemCount > 0 }
        return main
    }

    fun fragments(manager: FragmentManager = (robot.current as FragmentActivity).supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> page(): T = fragments().filterIsInstance<T>().first()

    /** The daily-phrase card in view (ViewPager2 tags its pages "f" + position). */
    fun card(): OneSentenceContentPageFragment {
        val list = page<OneSentenceFragment>()
        return list.childFragmentManager.findFragmentByTag("f" + list.mViewBinding!!.pager.currentItem) as OneSentenceContentPageFragment
    }

    /** The drawable resource an image shows. */
    fun icon(view: ImageView): String = robot.app.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    /**
     * A finger's tap. The app drops taps closer than a second to the last one; its guard is made to
     * forget the last tap rather than moving the clock a second on: under Robolectric a playing clip
     * runs out within a few steps of the clock.
     */
    fun tap(view: View) {
        view.rootView.setTag(com.seltevel.architecture.R.id.single_click_tag_last_single_click_millis, null)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass in small steps (requests, players, posted delays) until [done]. */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The bodies of the calls the app made to [endpoint]. */
    fun sent(endpoint: String): List<JsonObject> =
        StubServer.store.requests.toList().filter { it.endpoint == endpoint }.map { it.json() }
}
