package com.seltevel.chaoshandialect

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.seltevel.architecture.repository.remote.ApiServiceManager
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import stubserver.StubServer

/**
 * Base of the app's tests: the stub server runs before the app starts, each test begins with the
 * server's data as shipped and no signed-in header left from an earlier test.
 */
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val robotDelegate = lazy { AppRobot(compose) }
    val robot by robotDelegate

    @Before
    fun freshServer() {
        StubServer.reset()
        ApiServiceManager.removeHeader("authorization")
        ApiServiceManager.setXTQL("")
    }

    @After
    fun finishActivities() {
        if (robotDelegate.isInitialized()) robot.finishAll()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRobot.server()
        }
    }
}
