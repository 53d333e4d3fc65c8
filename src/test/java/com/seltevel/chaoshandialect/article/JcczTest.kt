/*
 * Tests the article category screen and its view model, comparing what appears on screen with the
 * exact requests StubServer has recorded. `asked` and `pagesAsked` turn the recorded requests into
 * ordered lists, so each assertion pins the number and order of calls. `shown` checks for text
 * without failing when it is absent. The UI tests call `AppRobot.signedIn` before launching,
 * because the third test shows that loading while signed out produces no categories.
 */
package com.seltevel.chaoshandialect.article

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.viewmodel.JcczViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class JcczTest : AppTest() {
    private fun asked(endpoint: String) = StubServer.store.requests.filter { it.endpoint == endpoint }

    /**
     * Gives one (articleCategoryId as a string, pageNum) pair per listByCategoryId request, in the
     * order sent; for example, ("2", 1) is the first page of category 2.
     */
    private fun pagesAsked() = asked("article/listByCategoryId").map { it.json().let { body ->
        body["data"].asJsonObject["articleCategoryId"].asString to body["pageNum"].asInt } }

    /**
     * Collects all matching nodes, so missing text gives false instead of an assertion failure.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits for idle on both sides of the press, so the back stack has settled before the caller's
     * next step.
     */
    private fun back() {
        compose.waitForIdle()
        robot.back()
        compose.waitForIdle()
    }

    @Test
    fun categoriesFillTheTabsAndEachPageOpensItsCards() {
        AppRobot.signedIn()
        val activity = robot.launch(JcczActivity::class.java, Intent(robot.app, JcczActivity::class.java).putExtra("pageTitle", "精彩潮州"))
        robot.waitUntil { shown("民俗1") }
        listOf("精彩潮州", "潮州民俗", "潮汕美食", "名胜古迹").forEach { compose.onNodeWithText(it).assertExists() }
        // At launch only the first category's page is loaded, so the food cards are absent until
        // their tab is chosen.
        assertTrue(!shown("美食1"))

        compose.onNodeWithText("潮汕美食").performClick()
        robot.waitUntil { shown("美食1") }
        // One first-page request per visited category: "1" from the launch and "2" from the tab
        // click.
        assertEquals(listOf("1" to 1, "2" to 1), pagesAsked())
        compose.onNodeWithText("美食1").performClick()
        compose.waitForIdle()
        // An article card pushes JcczDetails, whose url is built on StubServer.base.
        assertEquals("${StubServer.base}/pages/article-124.html", (activity.vm.backStack.last() as NavDst.JcczDetails).details.url)
        back()
        compose.onNodeWithText("潮州民俗").performClick()
        // The VerticalScrollAxisRange key narrows the match to a vertically scrolling list,
        // because onNode needs exactly one matching node.
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("民俗4"))
        compose.onNodeWithText("民俗4").performClick()
        // A video card pushes VideoDetails with the media url and the card's title instead of
        // JcczDetails.
        assertEquals(NavDst.VideoDetails("${StubServer.base}/media/video-104.mp4", "民俗4"), activity.vm.backStack.last())
        back()
        // The first back pops the video and the second, on the root destination, finishes the
        // activity.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedScreenKeepsItsBackStack() {
        AppRobot.signedIn()
        // Built through a Robolectric controller instead of robot.launch, so that the activity can
        // be recreated.
        val screen = Robolectric.buildActivity(JcczActivity::class.java, Intent(robot.app, JcczActivity::class.java).putExtra("pageTitle", "精彩潮州")).setup()
        screen.recreate()
        // After recreation the stack holds only the root destination, made from the pageTitle
        // extra, with nothing duplicated.
        assertEquals(listOf(NavDst.JingCaiChaoZhou("精彩潮州")), screen.get().vm.backStack.toList())
        // The controller was created here, so its lifecycle is ended here too.
        screen.pause().stop().destroy()
    }

    @Test
    fun categoriesLoadOnceAndPagesFollowTheirOwnNumbers() {
        val vm = JcczViewModel()
        // not signed in: no categories, so the next call asks again
        vm.loadJcczCategories()
        robot.waitUntil { asked("articleCategory/all").size == 1 }
        // Lets the failed answer land first, so that loadJcczCategoryContent(0) finds no category
        // at index 0 and sends nothing.
        robot.settle(300)
        vm.loadJcczCategoryContent(0)
        assertEquals(0, vm.jcczState.value.categories.size)
        AppRobot.signedIn()
        vm.loadJcczCategories()
        robot.waitUntil { vm.jcczState.value.categories.size == 3 }
        // Repeated calls: categories are already loaded, and the second content call arrives while
        // the first is still in flight, so both calls send no request.
        vm.loadJcczCategories()
        vm.loadJcczCategoryContent(0)
        vm.loadJcczCategoryContent(0)
        val first = vm.jcczState.value.categories[0]
        robot.waitUntil { !first.isLoading.value }
        vm.loadJcczCategoryContent(0)
        robot.waitUntil { !first.isLoading.value }
        vm.loadJcczCategoryContent(0)
        vm.loadJcczCategoryContent(5)
        robot.settle(300)
        // Two pages gave 23 items, the next page to ask is 3 and hasNextPage is false, so the call
        // with index 0 sends nothing and the call with index 5, which is out of range, is ignored.
        assertEquals(listOf(23, 3, false), listOf(first.contentList.size, first.loadPageNumber.intValue, first.hasNextPage.value))
        // Two category requests: the one that failed while signed out and the signed-in one; the
        // call made after success asked nothing.
        assertEquals(2, asked("articleCategory/all").size)
        assertEquals(listOf("1" to 1, "1" to 2), pagesAsked())
    }
}
