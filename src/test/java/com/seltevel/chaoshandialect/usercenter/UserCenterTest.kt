/*
 * Robolectric tests of the user-centre tab and the change-password screen, run against StubServer.
 * They check the UI, the server's store (recorded requests, the demo user record, uploaded
 * avatars) and saved preferences. openUserCentre signs in, launches MainActivity2, posts
 * OpenUserCenter and waits for the profile, and most tests begin with it. The helpers read a
 * view's text, the requests sent to one endpoint, and the server's demo record; that record is
 * null once the account is cancelled.
 */
package com.seltevel.chaoshandialect.usercenter

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.Coil
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.event.OpenUserCenter
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import java.io.File
import java.util.Locale
import locale.LocaleUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class UserCenterTest : AppTest() {
    /**
     * Reassigned in the language test, because each language choice finishes this activity and
     * starts a new one.
     */
    private lateinit var main: MainActivity2

    private fun text(id: String) = (robot.view(id) as TextView).text.toString()
    /**
     * An empty result means the app sent nothing to that endpoint.
     */
    private fun calls(endpoint: String) = StubServer.store.requests.filter { it.endpoint == endpoint }
    private fun demo() = StubServer.store.user("demo@mail.example")

    /** A signed-in user on the main screen who opened the user-centre tab; the profile loaded. */
    private fun openUserCentre() {
        AppRobot.signedIn()
        main = robot.launch(MainActivity2::class.java)
        EventBus.getDefault().post(OpenUserCenter())
        // The profile arrives asynchronously; the safe cast keeps the check false until tv_email
        // exists and shows text.
        robot.waitUntil { (robot.find("tv_email") as? TextView)?.text?.isNotEmpty() == true }
    }

    /**
     * The data of Coil's last successful request for this view, here a URL string; null while the
     * load is pending or after it failed.
     */
    private fun shownImage(view: ImageView): Any? = (CoilUtils.result(view) as? SuccessResult)?.request?.data

    @Test
    fun profileShowsTheServersUserAndBackReturnsHome() {
        openUserCentre()
        assertEquals("潮汕学友" to "demo@mail.example", text("tv_username") to text("tv_email"))
        robot.waitUntil { shownImage(robot.view("iv_head") as ImageView) == "${StubServer.base}/media/avatar-1.png" }
        robot.tap("iv_back")
        // The user-centre's logout item is no longer found, so back left the tab.
        assertNull(robot.find("tv_logout"))
    }

    @Test
    fun nicknameIsSavedOrCancelled() {
        openUserCentre()
        robot.tap("tv_username")
        assertEquals("潮汕学友", text("et_username"))
        robot.type("et_username", "阿明")
        // Cancel throws away the typed name; the next three checks show the label, the editor and
        // the server are all untouched.
        robot.tap("tv_cancel")
        assertEquals("潮汕学友", text("tv_username"))
        assertNull(robot.find("et_username"))
        assertTrue(calls("user/changeNickName").isEmpty())
        robot.tap("tv_username")
        robot.type("et_username", "阿明")
        robot.tap("tv_save")
        // Waits for the view model's home state to take the new name before checking the label and
        // the server record.
        robot.waitUntil { main.vm.homeState.value.userName.value == "阿明" }
        assertEquals("阿明", text("tv_username"))
        assertEquals("阿明", demo()!!["nickName"].asString)
    }

    @Test
    fun avatarTipOpensTheSelectorAndAPickedImageIsUploadedAndShown() {
        openUserCentre()
        // The alert is located by its text, so find is given the string itself.
        val alert = robot.app.getString(R.string.change_avatar_alert)
        robot.tap("iv_head")
        robot.tap("tv_cancel")
        assertNull(robot.find(alert))
        robot.tap("iv_head")
        assertNotNull(robot.find(alert))
        robot.tap("tv_sure")
        assertNull(robot.find(alert))
        // Confirming the tip opens the picture selector inside the main activity.
        assertTrue(main.supportFragmentManager.fragments.any { it is PictureSelectorFragment })
        // the picker's result as the selector hands it on after picking and cropping (the cropped
        // picture here is one the server served)
        val bytes = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("${StubServer.base}/media/avatar-2.png").build())
            .execute().use { it.body!!.bytes() }
        // The served bytes are written as the cropped file; cutPath points the picked media at it,
        // and calling onResultCallListener replays the selector's result without its UI.
        val cropped = File(robot.app.cacheDir, "CROP_1.png").apply { writeBytes(bytes) }
        val picked = LocalMedia().apply { path = "content://media/external/images/media/7"; cutPath = cropped.path }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        robot.waitUntil { StubServer.store.avatars.isNotEmpty() }
        val url = demo()!!["avatar"].asString
        // Exactly one avatar was stored, and its bytes equal the cropped file, so the file was
        // uploaded unchanged.
        assertTrue(StubServer.store.avatars.values.single().contentEquals(bytes))
        // The new URL comes from the server record; the view model and then the image view must
        // both pick it up.
        robot.waitUntil { main.vm.homeState.value.userAvatar.value == url }
        robot.waitUntil { shownImage(robot.view("iv_head") as ImageView) == url }
    }

    @Test
    fun eachLanguageChoiceRestartsTheMainScreenInIt() {
        openUserCentre()
        // Each entry gives the choice's view id, the locale expected afterwards, and the expected
        // labels of the language and change-password items in that language; the list ends on
        // simplified Chinese.
        for ((choice, locale, labels) in listOf(
            Triple("tv_ft", Locale.TAIWAN, "繁體中文" to "修改密碼"),
            Triple("tv_en", Locale.ENGLISH, "English" to "Change password"),
            Triple("tv_jt", Locale.SIMPLIFIED_CHINESE, "简体中文" to "修改密码"),
        )) {
            robot.tap("tv_launge")
            robot.tap(choice)
            assertTrue(main.isFinishing)
            assertEquals(locale, LocaleUtil.getLocale())
            // The restarted activity opens on home, so the tab is opened again by posting the
            // event.
            main = robot.follow() as MainActivity2
            EventBus.getDefault().post(OpenUserCenter())
            robot.waitUntil { robot.find("tv_modify_password") != null }
            assertEquals(labels, text("tv_launge") to text("tv_modify_password"))
        }
    }

    @Test
    fun clearCacheEmptiesTheImageAndMediaCaches() {
        openUserCentre()
        // A file under cacheDir/media, plus Coil's disk cache filled by the avatar load, make both
        // caches non-empty before clearing.
        val media = File(robot.app.cacheDir, "media").apply { mkdirs(); resolve("clip.mp3").writeText("x") }
        val disk = Coil.imageLoader(robot.app).diskCache!!
        robot.waitUntil { disk.size > 0 }
        robot.tap("tv_clear")
        assertEquals(robot.app.getString(R.string.user_clear), ShadowToast.getTextOfLatestToast())
        // Clearing finishes asynchronously, so the test waits until the media folder is gone and
        // the disk cache size is 0.
        robot.waitUntil { !media.exists() && disk.size == 0L }
    }

    @Test
    fun aboutOpensTheCompanyPage() {
        openUserCentre()
        robot.tap("tv_about")
        val web = robot.follow()!!
        assertEquals(WebViewActivity::class.java, web.javaClass)
        // The page URL reaches WebViewActivity under the extra key EXTR_WEB_URL.
        assertEquals("${StubServer.base}/pages/about.html", web.intent.getStringExtra("EXTR_WEB_URL"))
    }

    @Test
    fun changedPasswordSignsInAndTheOldOneIsRefused() {
        openUserCentre()
        robot.tap("tv_modify_password")
        assertEquals(ChangePwsActivity::class.java, robot.follow()!!.javaClass)
        robot.type("et_password", "newpass99")
        robot.type("et_confirm_password", "newpass99")
        // The first tap reveals the password and the second masks it again.
        robot.tap("iv_password_show")
        assertFalse((robot.view("et_password") as EditText).transformationMethod is PasswordTransformationMethod)
        robot.tap("iv_password_show")
        assertTrue((robot.view("et_password") as EditText).transformationMethod is PasswordTransformationMethod)
        robot.tap("tv_sure")
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == robot.app.getString(R.string.change_pws_success_tip) }
        // Login state reads 1 here, the same value logout and account cancellation leave; 2 is
        // only the default when nothing is saved.
        assertEquals(1, SpRepository.getIntValue("KEY_LOGIN_STATE", 2))
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
        // The old password now gets the server's refusal message as a toast.
        signIn("demo1234")
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == "wrong e-mail or password" }
        signIn("newpass99")
        robot.awaitStart(MainActivity2::class.java)
    }

    /**
     * Signs in as the demo account with the given password; callers check the outcome themselves.
     */
    private fun signIn(password: String) {
        robot.type("et_email", "demo@mail.example")
        robot.type("et_password", password)
        robot.tap("tv_signin")
    }

    @Test
    fun passwordChecksFlagLengthAndMismatchAndSendNothing() {
        // Opens the password screen directly, without the user-centre tab.
        AppRobot.signedIn()
        robot.launch(ChangePwsActivity::class.java)
        val length = robot.app.getString(R.string.password_error_tip)
        // Both empty fields get the length tip.
        robot.tap("tv_sure")
        assertEquals(length to length, text("tv_password_error") to text("tv_confirm_password_error"))
        // 7 and 21 characters lie just outside the accepted range, so both stay flagged.
        robot.type("et_password", "1234567")
        robot.type("et_confirm_password", "123456789012345678901")
        robot.tap("tv_sure")
        assertEquals(length to length, text("tv_password_error") to text("tv_confirm_password_error"))
        // flagged fields are checked again as the user types: 8 and 20 characters pass
        robot.type("et_password", "12345678")
        robot.type("et_confirm_password", "12345678901234567890")
        assertEquals("" to "", text("tv_password_error") to text("tv_confirm_password_error"))
        robot.tap("tv_sure")
        // Both lengths pass but the values differ, so only the confirm field shows the mismatch.
        assertEquals(robot.app.getString(R.string.password_not_same), text("tv_confirm_password_error"))
        robot.type("et_confirm_password", "12345678")
        assertEquals("", text("tv_confirm_password_error"))
        // None of the failed checks sent a request.
        assertTrue(calls("user/changePwd").isEmpty())
    }

    @Test
    fun cancelAccountDeletesItAndSignInRefusesIt() {
        openUserCentre()
        val prompt = robot.app.getString(R.string.user_cancel_content)
        robot.tap("tv_unregister")
        // Cancelling the prompt closes it and sends nothing to user/cancel.
        robot.tap("tv_cancel")
        assertNull(robot.find(prompt))
        assertTrue(calls("user/cancel").isEmpty())
        robot.tap("tv_unregister")
        robot.tap("tv_sure")
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
        assertTrue(main.isFinishing)
        // cancelling only resets the login state; the server no longer knows the account
        assertEquals(1, SpRepository.getIntValue("KEY_LOGIN_STATE", 2))
        // The demo record is gone from the server, so signing in below is refused.
        assertNull(demo())
        signIn("demo1234")
        robot.waitUntil { ShadowToast.getTextOfLatestToast() == "wrong e-mail or password" }
    }

    @Test
    fun logoutClearsTheTokenAndHeaderSoLaterRequestsGoWithoutIt() {
        openUserCentre()
        robot.tap("tv_logout")
        assertEquals(SigninActivity::class.java, robot.follow()!!.javaClass)
        assertTrue(main.isFinishing)
        assertEquals(1, SpRepository.getIntValue("KEY_LOGIN_STATE", 2))
        // The saved XTQL value is cleared to an empty string.
        assertEquals("", SpRepository.getStringValue("KEY_LOGIN_XTQL"))
        assertNull(ApiServiceManager.mHeaderMap["authorization"])
        // Counts requests before signing in, waits for a new one, then checks that the newest one
        // went out without a token.
        val before = StubServer.store.requests.size
        signIn("wrong1234")
        robot.waitUntil { StubServer.store.requests.size > before }
        assertNull(StubServer.store.requests.last().token)
    }
}
