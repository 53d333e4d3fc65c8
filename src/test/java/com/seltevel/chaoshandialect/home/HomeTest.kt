/*
 * Tests MainActivity2. The ad screen counts down on the Compose main clock and then gives way to
 * the home tiles, and the tests cover which ads and tiles are kept and in what order. Each tile's
 * launch intent is checked, as is the user-centre tab and the back-press handling that exits the
 * app on a second press within two seconds. `openMain` waits only for the ads, while `openTiles`
 * moves the clock 16 s past the 15 s countdown and waits for the tiles and the user name. `vm` and
 * `home` are getters, so each read sees the current state.
 */
package com.seltevel.chaoshandialect.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.MainActivity
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.article.ArticleListActivity
import com.seltevel.chaoshandialect.article.JcczActivity
import com.seltevel.chaoshandialect.dictionary.DictionaryActivity
import com.seltevel.chaoshandialect.event.BackFromHome
import com.seltevel.chaoshandialect.event.OpenUserCenter
import com.seltevel.chaoshandialect.event.RefreshAvatar
import com.seltevel.chaoshandialect.main.MainFragment2
import com.seltevel.chaoshandialect.usercenter.UserCenterFragment
import com.seltevel.chaoshandialect.webview.WebViewActivity
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class HomeTest : AppTest() {
    private lateinit var main: MainActivity2
    private val vm get() = main.vm
    private val home get() = vm.homeState.value

    /** A signed-in user on the main screen, its house ads loaded. */
    private fun openMain() {
        AppRobot.signedIn()
        main = robot.launch(MainActivity2::class.java)
        robot.waitUntil { vm.isAdListLoad.value }
        compose.waitForIdle()
    }

    /** The ads played out (15 s), on the tile screen with the tiles and the user loaded. */
    private fun openTiles() {
        openMain()
        // Moves the Compose clock, not wall time, 16 s ahead, past the 15 s countdown.
        compose.mainClock.advanceTimeBy(16_000)
        robot.waitUntil { home.hasInitialed.value && home.userName.value.isNotEmpty() }
        compose.waitForIdle()
    }

    /**
     * True when the newest toast is the app_exit_tip text.
     */
    private fun tipShown() = ShadowToast.getTextOfLatestToast() == robot.app.getString(com.seltevel.chaoshaodialect.R.string.app_exit_tip)

    @Test
    fun adsPageWithTheirCountdownThenGiveWayToTheTiles() {
        openMain()
        // The countdown starts at 15, and two ad pages are shown, each with a detail button.
        compose.onNodeWithText("15").assertExists()
        assertEquals(2, compose.onAllNodesWithText("浏览详情").fetchSemanticsNodes().size)
        compose.mainClock.advanceTimeBy(7_500)
        compose.onNodeWithText("8").assertExists()
        // 7.5 s plus 8.5 s makes 16 s, which ends the countdown and shows the tiles.
        compose.mainClock.advanceTimeBy(8_500)
        robot.waitUntil { home.hasInitialed.value }
        compose.onNodeWithText("每日一句").assertExists()
    }

    @Test
    fun closingAnAdOrTappingItLeavesTheAdScreen() {
        openMain()
        // The close control is the only clickable node that is not a detail button.
        compose.onNode(hasClickAction() and !hasText("浏览详情")).performClick()
        assertFalse(vm.shouldShowAdScreen.value)
        // page 0 is the link ad (type 3): its page in WebViewActivity
        openMain()
        compose.onAllNodesWithText("浏览详情")[0].performClick()
        // A link ad starts WebViewActivity with its url in EXTR_WEB_URL and leaves the ad screen.
        val web = shadowOf(robot.app as android.app.Application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("${StubServer.base}/pages/ad-3.html", web.getStringExtra("EXTR_WEB_URL"))
        assertFalse(vm.shouldShowAdScreen.value)
        // page 1 is the article ad (type 2): shown in place, its back lands on the tiles
        openMain()
        compose.mainClock.advanceTimeBy(8_500)
        compose.onAllNodesWithText("浏览详情")[1].performClick()
        // An article ad sets adArticleUrl instead of starting an activity, and its back clears it.
        assertEquals("${StubServer.base}/pages/ad-1.html", vm.adArticleUrl.value)
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForIdle()
        robot.waitUntil { home.hasInitialed.value }
        assertNull(vm.adArticleUrl.value)
    }

    @Test
    fun withNoAdLeftTheTilesShowAtOnce() {
        // With every ad's picture empty, all ads are filtered out, so the ad screen is skipped.
        StubServer.store.data.getAsJsonArray("ads").forEach { it.asJsonObject.addProperty("pic", "") }
        openMain()
        assertFalse(vm.shouldShowAdScreen.value)
        robot.waitUntil { home.hasInitialed.value }
        compose.onNodeWithText("每日一句").assertExists()
    }

    @Test
    fun adsAndTilesAreFilteredDeduplicatedAndSorted() {
        openTiles()
        // no picture dropped, a repeated id keeps its first, then by sort
        assertEquals(listOf(3, 1), vm.adListState.map { it.id })
        assertEquals("潮州工夫茶", vm.adListState[1].title)
        // no typeTag dropped, a repeated id keeps its first, then by sort
        assertEquals(listOf(1, 2, 3, 4, 5), home.homeEntries.map { it.id })
        assertEquals("精彩潮州", home.homeEntries[1].name)
    }

    @Test
    fun tilesStyleAndUserComeFromTheServer() {
        openTiles()
        listOf("每日一句", "精彩潮州", "潮语字典", "潮州民俗", "潮汕学友", "demo@mail.example").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // Tiles with no typeTag, and repeated ids, are not shown.
        assertTrue(compose.onAllNodesWithText("没有标签").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("重复的入口").fetchSemanticsNodes().isEmpty())
        assertEquals("${StubServer.base}/media/avatar-1.png", home.userAvatar.value)
        // listLeft/listRight stand in for listStart/listEnd
        assertEquals(70, home.listStart.value)
        assertEquals(70, home.listEnd.value)
        assertEquals(0.9f, home.cardWidthWeight.value)
    }

    @Test
    fun eachTileOpensItsScreen() {
        openTiles()
        val app = robot.app as android.app.Application
        // header card first, then the tiles in sort order
        val tiles = compose.onAllNodes(hasClickAction())
        // Node 0 is the header card, so nodes 1 to 5 are the tiles, each clicked and its started
        // intent captured.
        val intents = (1..5).map { tiles[it].performClick(); shadowOf(app).nextStartedActivity }
        val base = StubServer.base
        val expected = listOf(
            Triple(MainActivity::class.java, "每日一句", null), Triple(JcczActivity::class.java, "精彩潮州", null),
            Triple(DictionaryActivity::class.java, "潮语字典", null),
            Triple(ArticleListActivity::class.java, "潮汕话简介", "page:$base/pages/intro.html"),
            Triple(ArticleListActivity::class.java, "潮州民俗", "list:1"))
        intents.zip(expected).forEach { (intent, want) ->
            assertEquals(want.first.name, intent.component!!.className)
            assertEquals(want.second, intent.getStringExtra("pageTitle"))
            // Joins contentType and content as "type:content", or null when contentType is
            // missing, as for the first three tiles.
            assertEquals(want.third, intent.getStringExtra("contentType")?.let { "$it:${intent.getStringExtra("content")}" })
        }
        // Each captured intent is launched, and its activity must stay open.
        intents.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val opened = robot.launch(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
            assertFalse(opened.isFinishing)
            if (opened is MainActivity) assertEquals("每日一句", (robot.view("toolbar_title") as TextView).text.toString())
        }
    }

    @Test
    fun headerCardOpensTheUserCentreAndItsChangesReachHome() {
        openTiles()
        robot.click("潮汕学友")
        assertNotNull(robot.find("iv_back"))
        robot.tap("tv_username")
        robot.type("et_username", "新名字")
        robot.tap("tv_save")
        robot.waitUntil { home.userName.value == "新名字" }
        // The avatar event is applied to home state as soon as it is posted, so the assertion
        // needs no wait.
        EventBus.getDefault().post(RefreshAvatar("${StubServer.base}/media/new.png"))
        assertEquals("${StubServer.base}/media/new.png", home.userAvatar.value)
        robot.tap("iv_back")
        // The back button closes the user centre.
        assertNull(robot.find("iv_back"))
        compose.onNodeWithText("新名字").assertExists()
    }

    /**
     * Counts BackFromHome posts while it is registered with EventBus.
     */
    class BackFromHomeSeen {
        var count = 0

        @Subscribe
        fun onEvent(ev: BackFromHome) { count++ }
    }

    @Test
    fun backLeavesTheUserCentreThenTwiceWithinTwoSecondsLeavesTheApp() {
        openTiles()
        robot.click("潮汕学友")
        val seen = BackFromHomeSeen().also { EventBus.getDefault().register(it) }
        // The first back only closes the user centre: no tip and no BackFromHome.
        robot.back()
        assertNull(robot.find("iv_back"))
        assertFalse(tipShown())
        assertEquals(0, seen.count)
        robot.back()
        // The second back, on home, shows the exit tip.
        assertTrue(tipShown())
        // the home tab's own back handler passed the press on
        assertEquals(1, seen.count)
        EventBus.getDefault().unregister(seen)
        assertFalse(main.isFinishing)
        // A third press within two seconds finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theUserCentreTabComesBackAfterRecreationAndBackStillLeadsHome() {
        AppRobot.signedIn()
        val screen = Robolectric.buildActivity(MainActivity2::class.java).setup()
        // Opens the user-centre tab by event before the recreation, to check that the tab survives
        // it.
        EventBus.getDefault().post(OpenUserCenter())
        robot.settle()
        screen.recreate()
        robot.settle()
        screen.get().onBackPressedDispatcher.onBackPressed()
        robot.settle()
        val tabs = screen.get().supportFragmentManager.fragments.filterIsInstance<MainFragment2>().single().childFragmentManager
        // After recreation, one back hides the user-centre tab without showing the exit tip.
        assertTrue(tabs.findFragmentByTag(UserCenterFragment::class.java.name)!!.isHidden)
        assertFalse(tipShown())
        screen.pause().stop().destroy()
    }

    @Test
    fun aSecondBackAfterTwoSecondsOnlyShowsTheTipAgain() {
        openMain()
        robot.back()
        ShadowToast.reset()
        // Waiting 2.1 s lets the two-second window pass, so the next back shows the tip again and
        // does not finish the activity.
        robot.settle(2_100)
        robot.back()
        assertTrue(tipShown())
        assertFalse(main.isFinishing)
    }
}
