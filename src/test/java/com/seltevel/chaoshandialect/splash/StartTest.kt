package com.seltevel.chaoshandialect.splash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.CSDApplication
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest : AppTest() {

    @Test
    fun newUserIsRoutedToSignInWithThePrivacyPrompt() {
        val splash = robot.launch(SplashActivity::class.java)
        assertTrue(splash.isFinishing)
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
        assertTrue(robot.find("tv_sure") != null && robot.find("tv_cancel") != null)
    }

    @Test
    fun savedLoginRoutesToTheMainScreenAndRestoresTheHeader() {
        val token = AppRobot.signedIn()
        ApiServiceManager.removeHeader("authorization")
        ApiServiceManager.setXTQL("")
        // the application starting again with the saved login state
        (robot.app as CSDApplication).onCreate()
        assertEquals("Bearer $token", ApiServiceManager.mHeaderMap["authorization"])
        robot.launch(SplashActivity::class.java)
        assertEquals(MainActivity2::class.java, robot.follow()!!.javaClass)
    }
}
