/*
 * Tests SigninActivity against the stub server. signIn types an address and a password and taps
 * tv_signin. A good pair ends in MainActivity2 with KEY_LOGIN_STATE set to 2, the token stored
 * under KEY_LOGIN_XTQL and an authorization header built from it. A refused pair changes neither.
 * Further tests cover the local field checks, guest sign-in, the Google sign-in intent and the
 * privacy prompt, whose tv_cancel and tv_sure buttons appear on launch while the agreement flag is
 * unset.
 */
package com.seltevel.chaoshandialect.login

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class SigninTest : AppTest() {
    /**
     * The same URL is expected from the tv_privacy link and from accepting the prompt, compared
     * exactly, trailing slash included.
     */
    private val privacyUrl = "https://app.example/privacyPolicy/"

    private fun text(id: String) = (robot.view(id) as TextView).text.toString()

    private fun signIn(email: String, password: String) {
        robot.type("et_email", email)
        robot.type("et_password", password)
        robot.tap("tv_signin")
    }

    @Test
    fun goodPairStoresTheTokenFromTheHeaderAndOpensTheMainScreen() {
        val signin = robot.launch(SigninActivity::class.java)
        signIn("demo@mail.example", "demo1234")
        robot.awaitStart(MainActivity2::class.java)
        assertTrue(signin.isFinishing)
        assertEquals(2, SpRepository.getIntValue("KEY_LOGIN_STATE", 1))
        val token = SpRepository.getStringValue("KEY_LOGIN_XTQL")
        // the X-Auth-Token-ql the server issued, sent back on later requests
        assertEquals("Bearer $token", ApiServiceManager.mHeaderMap["authorization"])
        // The stub server accepts the stored token for user/info, which shows it is the token the
        // server issued.
        assertTrue(StubServer.store.answer(StubServer.Request("user/info", emptyMap(), ByteArray(0), "", token)).ok)
        // the app's HTTP log names the request but writes no password
        assertTrue(ShadowLog.getLogs().none { "demo1234" in it.msg })
    }

    @Test
    fun wrongPasswordShowsTheServersRefusalAndStoresNothing() {
        val signin = robot.launch(SigninActivity::class.java)
        signIn("demo@mail.example", "wrong1234")
        // The toast shows the stub server's refusal text as it is.
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == "wrong e-mail or password" }
        assertFalse(signin.isFinishing)
        assertNotEquals(2, SpRepository.getIntValue("KEY_LOGIN_STATE", 1))
        // Because no token was stored, it reads back as an empty string.
        assertEquals("", SpRepository.getStringValue("KEY_LOGIN_XTQL"))
    }

    @Test
    fun fieldChecksShowTheirMessagesAndSendNothing() {
        robot.launch(SigninActivity::class.java)
        val badEmail = robot.app.getString(R.string.username_error_tip)
        val badPassword = robot.app.getString(R.string.password_error_tip)
        // With both fields empty, both errors show.
        robot.tap("tv_signin")
        assertEquals(badEmail to badPassword, text("tv_email_error") to text("tv_password_error"))
        // The address lacks a dotted domain and the 7-character password is too short, so both
        // stay flagged.
        signIn("demo@mail", "1234567")
        assertEquals(badEmail to badPassword, text("tv_email_error") to text("tv_password_error"))
        // This address is valid and clears its error, but 21 characters are too long for a
        // password.
        signIn("demo@mail.example", "123456789012345678901")
        assertEquals("" to badPassword, text("tv_email_error") to text("tv_password_error"))
        // a flagged field is checked again as the user types: 20 characters pass (8 do: demo1234)
        robot.type("et_password", "12345678901234567890")
        assertEquals("", text("tv_password_error"))
        // a sent login would have answered with a refusal toast
        robot.settle(1000)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestRegistersARandomAccountLogsInAndOpensTheMainScreen() {
        robot.launch(SigninActivity::class.java)
        // A guest sign-in registers an account on the server. Its nickname is the guest string
        // resource, read back with the stored token.
        robot.tap("tv_guest_signin")
        robot.awaitStart(MainActivity2::class.java)
        assertEquals(2, SpRepository.getIntValue("KEY_LOGIN_STATE", 1))
        val token = SpRepository.getStringValue("KEY_LOGIN_XTQL")
        val me = StubServer.store.answer(StubServer.Request("user/info", emptyMap(), ByteArray(0), "", token))
        assertEquals(robot.app.getString(R.string.guest), me.data!!.asJsonObject["nickName"].asString)
    }

    @Test
    fun googleSignInStartsItsIntentAndOnlyLogsTheResult() {
        val signin = robot.launch(SigninActivity::class.java)
        robot.tap("iv_google")
        // The Google button starts SignInHubActivity for a result. shadowOf records that request
        // so the test can answer it.
        val asked = shadowOf(signin).nextStartedActivityForResult.intent
        assertTrue(asked.component!!.className.endsWith("SignInHubActivity"))
        // no Google service here: a cancelled result with data is parsed, its failure logged
        shadowOf(signin).receiveResult(asked, Activity.RESULT_CANCELED, Intent())
        robot.settle()
        // Only a log line beginning "failed code" shows the result was handled, and the screen
        // stays open.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("failed code") })
        assertFalse(signin.isFinishing)
    }

    @Test
    fun privacyPromptCancelDismissesAndSureStoresTheFlagAndOpensThePolicy() {
        robot.launch(SigninActivity::class.java)
        // On launch the prompt is open because the flag is unset. Cancel closes it without storing
        // anything.
        robot.tap("tv_cancel")
        assertNull(robot.find("tv_sure"))
        assertFalse(SpRepository.getBooleanValue("KEY_READ_PRIVACY_AGREEMENT", false))
        robot.tap("tv_privacy")
        // The on-screen privacy link opens WebViewActivity with the URL as the EXTR_WEB_URL extra.
        assertEquals(privacyUrl, robot.awaitStart(WebViewActivity::class.java).getStringExtra("EXTR_WEB_URL"))

        // cancel stored nothing, so the prompt comes back
        robot.launch(SigninActivity::class.java)
        robot.tap("tv_sure")
        assertTrue(SpRepository.getBooleanValue("KEY_READ_PRIVACY_AGREEMENT", false))
        val web = robot.follow() as WebViewActivity
        // Sure stores the flag and opens the policy, which the web_view loads.
        assertEquals(privacyUrl, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
