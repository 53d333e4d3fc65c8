/*
 * Tests the password-reset screen against the stub server. submit types into et_email and taps
 * tv_submit. A known address shows forget_success, finishes the screen and starts sign-in. An
 * unknown address shows the server's own message and the screen stays open. Empty or malformed
 * input is refused locally with username_error_tip.
 */
package com.seltevel.chaoshandialect.login

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.login.forget.ForgetActivity
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshaodialect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ForgetTest : AppTest() {

    private fun submit(email: String) {
        robot.type("et_email", email)
        robot.tap("tv_submit")
    }

    @Test
    fun registeredEmailIsToldAndReturnsToSignIn() {
        val forget = robot.launch(ForgetActivity::class.java)
        submit("lin@mail.example")
        robot.awaitStart(SigninActivity::class.java)
        assertEquals(robot.app.getString(R.string.forget_success), ShadowToast.getTextOfLatestToast())
        assertTrue(forget.isFinishing)
    }

    @Test
    fun unknownEmailShowsTheRefusal() {
        val forget = robot.launch(ForgetActivity::class.java)
        submit("nobody@mail.example")
        // The expected toast text is the stub server's refusal, shown word for word.
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == "this e-mail is not registered" }
        assertFalse(forget.isFinishing)
    }

    @Test
    fun emptyOrMalformedEmailIsCaughtBeforeSending() {
        robot.launch(ForgetActivity::class.java)
        val tip = robot.app.getString(R.string.username_error_tip)
        robot.tap("tv_submit")
        assertEquals(tip, (robot.view("tv_error_tip") as TextView).text.toString())
        // An address without a dotted domain gets the same tip as an empty one.
        submit("lin@mail")
        assertEquals(tip, (robot.view("tv_error_tip") as TextView).text.toString())
        // The test waits a second so that a reply, had a request gone out, would have shown a
        // toast. No toast at all means nothing was sent.
        robot.settle(1000)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
