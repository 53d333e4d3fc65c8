/*
 * Robolectric tests of the app's launch path: where the splash screen routes a new user and a user
 * with a saved login, how the start screen handles taps and back presses, and the welcome guide
 * pager. Each test launches one activity through the shared robot from AppTest. It then uses
 * robot.follow() to check which activity was started next, or checks that the launched one is
 * finishing.
 */
package com.seltevel.chaoshandialect.splash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.CSDApplication
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.welcome.WelcomeActivity
import com.seltevel.chaoshaodialect.R
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest : AppTest() {

    @Test
    fun newUserIsRoutedToSignInWithThePrivacyPrompt() {
        val splash = robot.launch(SplashActivity::class.java)
        // With no AppRobot.signedIn() call, the splash screen finishes itself at once and hands
        // over to sign-in; the two found views are the buttons of the prompt shown there.
        assertTrue(splash.isFinishing)
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
        assertTrue(robot.find("tv_sure") != null && robot.find("tv_cancel") != null)
    }

    @Test
    fun savedLoginRoutesToTheMainScreenAndRestoresTheHeader() {
        val token = AppRobot.signedIn()
        // Header and XTQL are wiped after signing in, so the assertion below can only pass if
        // onCreate rebuilds the header from the saved login state.
        ApiServiceManager.removeHeader("authorization")
        ApiServiceManager.setXTQL("")
        // the application starting again with the saved login state
        (robot.app as CSDApplication).onCreate()
        assertEquals("Bearer $token", ApiServiceManager.mHeaderMap["authorization"])
        robot.launch(SplashActivity::class.java)
        assertEquals(MainActivity2::class.java, robot.follow()!!.javaClass)
    }

    @Test
    fun startScreenRoutesOnTapAndExitsOnASecondBackWithin2s() {
        val start = robot.launch(StartActivity::class.java)
        // two presses with no time between them (robot.back lets time pass)
        start.onBackPressedDispatcher.onBackPressed()
        assertEquals(robot.app.getString(R.string.app_exit_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(start.isFinishing)
        // This second press comes with no time passed, which is inside the 2 s window, so the
        // activity finishes instead of showing the tip again.
        start.onBackPressedDispatcher.onBackPressed()
        assertTrue(start.isFinishing)

        // A fresh StartActivity is launched because the first one is already finishing.
        robot.launch(StartActivity::class.java)
        robot.click("tv_start")
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
    }

    @Test
    fun welcomeShowsFiveGuidePagesAndTheLastOneEntersTheApp() {
        val welcome = robot.launch(WelcomeActivity::class.java)
        // The test relies on banner_view holding its ViewPager2 as child 0.
        val pager = (robot.view("banner_view") as ViewGroup).getChildAt(0) as ViewPager2
        assertEquals(5, pager.adapter!!.itemCount)
        // The enter button is hidden on the first page; index 4 is the last of the 5 pages.
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.btn_enter).visibility)
        pager.currentItem = 4
        // Lets the page change take effect so btn_enter is shown before it is tapped.
        robot.settle()
        robot.click("btn_enter")
        robot.awaitStart(MainActivity2::class.java)
        assertTrue(welcome.isFinishing)
    }
}
