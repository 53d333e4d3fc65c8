/*
 * Tests RegisterActivity and RegisterPresenter against the stub server. fill types all four
 * fields, and the confirmation defaults to the password. tv_register only sends once the privacy
 * box is ticked and every local check passes. A success stores the user on the server, sets
 * KEY_LOGIN_STATE to 2 and opens MainActivity2. A refusal shows the server's message. Local
 * failures show field tips or a toast and send nothing. The last test checks the shape of the sign
 * field by reading the request body the app logs.
 */
package com.seltevel.chaoshandialect.login

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.register.RegisterActivity
import com.seltevel.chaoshandialect.login.register.RegisterPresenter
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshaodialect.R
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class RegisterTest : AppTest() {

    private fun text(id: String) = (robot.view(id) as TextView).text.toString()

    private fun fill(name: String, email: String, password: String, confirm: String = password) {
        robot.type("et_username", name)
        robot.type("et_email", email)
        robot.type("et_password", password)
        robot.type("et_confirm_password", confirm)
    }

    @Test
    fun registerStoresTheUserLogsInAndOpensTheMainScreen() {
        val register = robot.launch(RegisterActivity::class.java)
        fill("阿新", "new@mail.example", "new12345")
        robot.tap("cb_agree_privacy")
        // Ticking the box stores the agreement flag at once, before any register tap.
        assertTrue(SpRepository.getBooleanValue("KEY_READ_PRIVACY_AGREEMENT", false))
        robot.tap("tv_register")
        robot.awaitStart(MainActivity2::class.java)
        assertTrue(register.isFinishing)
        assertEquals("阿新", StubServer.store.user("new@mail.example")!!["nickName"].asString)
        // The default of 1 makes the check pass only when 2 was really stored.
        assertEquals(2, SpRepository.getIntValue("KEY_LOGIN_STATE", 1))
    }

    @Test
    fun takenEmailShowsTheRefusal() {
        val register = robot.launch(RegisterActivity::class.java)
        // This address already exists in the stub store, so the server refuses it.
        fill("again", "demo@mail.example", "again1234")
        robot.tap("cb_agree_privacy")
        robot.tap("tv_register")
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == "this e-mail is already registered" }
        assertFalse(register.isFinishing)
    }

    @Test
    fun signInLinkGoesBackToSignIn() {
        val register = robot.launch(RegisterActivity::class.java)
        robot.tap("tv_signin")
        robot.awaitStart(SigninActivity::class.java)
        assertTrue(register.isFinishing)
    }

    @Test
    fun privacyCheckboxComesFirstThenTheFieldChecks() {
        robot.launch(RegisterActivity::class.java)
        val tips = listOf("tv_username_tip", "tv_email_tip", "tv_password_tip", "tv_confirm_password_tip")
        robot.tap("tv_register")
        // Without the agreement only the toast appears and every field tip stays empty, so the
        // checkbox is checked before the fields.
        assertEquals(robot.app.getString(R.string.please_read_and_agree_with_privacy_agreement), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("", "", "", ""), tips.map(::text))

        robot.tap("cb_agree_privacy")
        robot.tap("tv_register")
        // With all fields empty, each one shows its own tip. The confirmation reuses
        // password_error_tip.
        val bad = listOf(R.string.nickName_error_tip, R.string.username_error_tip, R.string.password_error_tip, R.string.password_error_tip)
        assertEquals(bad.map(robot.app::getString), tips.map(::text))

        // a short password that also differs from its confirmation: the mismatch toast, nothing sent
        fill("n", "x@mail.example", "1234567", "12345678")
        robot.tap("tv_register")
        assertEquals(robot.app.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast())
        // two good passwords that differ: the mismatch toast, nothing sent
        fill("n", "x@mail.example", "12345678", "87654321")
        robot.tap("tv_register")
        assertEquals(robot.app.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast())
        // 21 characters are too long
        fill("n", "x@mail.example", "123456789012345678901")
        robot.tap("tv_register")
        // After a second, no user exists for the address, so none of the three attempts above
        // registered anything.
        robot.settle(1000)
        assertNull(StubServer.store.user("x@mail.example"))
    }

    @Test
    fun signIsTheFourRoundMd5EncryptedAsOneRsa1024BlockInBase64() {
        // Hex digest in lowercase, two digits per byte.
        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        val presenter = RegisterPresenter()
        // md5Handle hashes four times, each round hashing the previous round's hex text.
        assertEquals(md5(md5(md5(md5("a@mail.example-a-YOUR_SIGN_SALT")))), presenter.md5Handle("a@mail.example-a-YOUR_SIGN_SALT"))

        // The presenter is called directly, without an activity, and still goes through the app's
        // HTTP client.
        presenter.registerUser("a", "a@mail.example", "a1234567")
        // the request body as the app's own HTTP log wrote it
        fun sent() = ShadowLog.getLogsForTag("ApiServiceManager").map { it.msg }
            .firstOrNull { it.startsWith("RequestParams:") && "a@mail.example" in it }
        robot.waitUntil { sent() != null }
        val body = sent()!!
        val sign = JsonParser.parseString(body.removePrefix("RequestParams:")).asJsonObject["sign"].asString
        // 128 bytes is 1024 bits, so the sign decodes to exactly one RSA-1024 block.
        assertEquals(128, Base64.getDecoder().decode(sign).size)
        // Registering goes on to log in. The test waits for the stored state 2 so it ends after
        // that step.
        robot.waitUntil { SpRepository.getIntValue("KEY_LOGIN_STATE", 1) == 2 }
    }
}
