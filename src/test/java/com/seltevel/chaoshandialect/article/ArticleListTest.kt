/*
 * Tests the article list screen and its view model under Robolectric against the stub server, each
 * run starting from the reset server state set up by AppTest. open starts the screen with a page
 * title, a mode and its content, either a category id for "list" or a URL for "page". pagesAsked
 * reads the page numbers the server recorded, so paging, failed pages and retries can be checked
 * against the view model's state. Other tests follow the back stack through item clicks, back
 * presses and a recreation.
 */
package com.seltevel.chaoshandialect.article

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.viewmodel.ArticleListViewModel
import com.seltevel.chaoshaodialect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class ArticleListTest : AppTest() {
    /**
     * The stub server's base URL, used to build the page and media URLs the app is expected to
     * open.
     */
    private val base get() = StubServer.base

    /**
     * Any mode other than "list" or "page" makes the screen finish at once, as the page-mode test
     * checks.
     */
    private fun open(mode: String, content: String): ArticleListActivity = robot.launch(ArticleListActivity::class.java,
        Intent(robot.app, ArticleListActivity::class.java).putExtra("pageTitle", "潮州民俗").putExtra("contentType", mode).putExtra("content", content))

    /**
     * Returns the pageNum of every recorded category-list request in order, with duplicates kept
     * so that a retried page shows up twice.
     */
    private fun pagesAsked() = StubServer.store.requests.filter { it.endpoint == "article/listByCategoryId" }.map { it.json()["pageNum"].asInt }

    /**
     * The !! throws if the category has not been created in the state yet.
     */
    private fun ArticleListViewModel.category(id: String) = articleCollectionsState.value.categories[id]!!

    /**
     * Depth-first search that returns the first WebView under the given view, or null if there is
     * none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Scrolls to the footer as a user would, again while pictures coming in push it down, until [done]. */
    private fun toTheEnd(list: SemanticsNodeInteraction, footer: () -> Int, done: () -> Boolean) {
        // Runs at most 20 rounds, checking done before each scroll and asserting it once more
        // afterwards, so a list that never reaches the state fails the test.
        repeat(20) {
            if (done()) return
            // footer is called again each round because the footer's index is the article count,
            // which grows from 20 to 23 as pages arrive.
            list.performScrollToIndex(footer())
            robot.settle(300)
        }
        assertTrue(done())
    }

    /**
     * Waiting for idle before and after makes the back press act on, and leave behind, a settled
     * composition.
     */
    private fun back() {
        compose.waitForIdle()
        robot.back()
        compose.waitForIdle()
    }

    @Test
    fun listLoadsTheNextPageAtTheEndAndRetriesAFailedPage() {
        // The token is kept so the authorization header can be restored after the failing page.
        val token = AppRobot.signedIn()
        val activity = open("list", "1")
        // The first page holds 20 articles.
        robot.waitUntil { activity.vm.articleCollectionsState.value.categories["1"]?.articles?.size == 20 }
        compose.onNodeWithText("潮州民俗").assertExists()
        compose.onNodeWithText("民俗1").assertExists()
        val list = compose.onNode(hasScrollToIndexAction())

        // the second page fails: the footer still offers more and the page is asked again later
        ApiServiceManager.removeHeader("authorization")
        // Done once a second request was made and has finished, failing or not.
        toTheEnd(list, { activity.vm.category("1").articles.size }) { pagesAsked().size >= 2 && !activity.vm.category("1").isLoading.value }
        compose.onNodeWithText("加载更多").assertExists()
        // The page number stays at 2 after the failure, so the next load asks for page 2 again
        // instead of skipping it.
        assertEquals(2, activity.vm.category("1").pageNumber.intValue)

        ApiServiceManager.addHeader("authorization", "Bearer $token")
        // Scrolling back to the top and then down to the footer again triggers the retry.
        list.performScrollToIndex(0)
        // 23 is the first page's 20 articles plus the 3 on page 2.
        toTheEnd(list, { activity.vm.category("1").articles.size }) { activity.vm.category("1").articles.size == 23 }
        // The footer stays at index 23 once the list has stopped growing.
        toTheEnd(list, { 23 }) { compose.onAllNodesWithText("没有更多了").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(1, 2), pagesAsked().distinct())
        // Page 2 was asked for at least twice: the failed attempt and its retry.
        assertTrue(pagesAsked().count { it == 2 } >= 2)
        assertEquals(20, StubServer.store.requests.last { it.endpoint == "article/listByCategoryId" }.json()["pageSize"].asInt)
    }

    @Test
    fun pageModeOpensTheArticleWithItsLoadingIndicatorAndAnUnknownModeFinishes() {
        AppRobot.signedIn()
        val url = "$base/pages/intro.html"
        val activity = open("page", url)
        // Page mode starts with a single details entry holding the URL and the page title.
        assertEquals(listOf(NavDst.ArticleDetails(url, "潮州民俗")), activity.vm.backStack.toList())
        val web = webView(activity.window.decorView)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val loading = activity.getString(R.string.data_loading)
        // The client callbacks are called directly to drive the loading indicator, without a real
        // page load.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        robot.settle()
        compose.onNodeWithText(loading).assertExists()
        shadowOf(web).webViewClient.onPageFinished(web, url)
        robot.settle(1500)
        compose.onNodeWithText(loading).assertDoesNotExist()

        assertTrue(open("other", url).isFinishing)
    }

    @Test
    fun itemsOpenByTagAndBackPopsOneLevelThenFinishes() {
        AppRobot.signedIn()
        val activity = open("list", "1")
        robot.waitUntil { activity.vm.articleCollectionsState.value.categories["1"]?.articles?.size == 20 }
        compose.onNodeWithText("民俗1").performClick()
        compose.waitForIdle()
        // An item opened from the list pushes its article page with an empty title.
        assertEquals(NavDst.ArticleDetails("$base/pages/article-101.html", ""), activity.vm.backStack.last())
        assertEquals("$base/pages/article-101.html", shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
        back()
        assertEquals(listOf(NavDst.ArticleList("潮州民俗", "1")), activity.vm.backStack.toList())

        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("民俗4"))
        compose.onNodeWithText("民俗4").performClick()
        // This item opens video details instead, with its media URL and its title.
        assertEquals(NavDst.VideoDetails("$base/media/video-104.mp4", "民俗4"), activity.vm.backStack.last())
        // The in-screen back control pops one level and leaves the activity running; a system back
        // press at depth one then finishes it.
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForIdle()
        assertEquals(1, activity.vm.backStack.size)
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedScreenKeepsItsBackStack() {
        AppRobot.signedIn()
        // Built directly rather than through the robot, so it is torn down by hand at the end.
        val screen = Robolectric.buildActivity(ArticleListActivity::class.java, Intent(robot.app, ArticleListActivity::class.java)
            .putExtra("pageTitle", "潮州民俗").putExtra("contentType", "list").putExtra("content", "1")).setup()
        screen.recreate()
        assertEquals(listOf(NavDst.ArticleList("潮州民俗", "1")), screen.get().vm.backStack.toList())
        screen.pause().stop().destroy()
    }

    @Test
    fun pagingAsksEachPageOnceAndStopsAtTheLast() {
        AppRobot.signedIn()
        val vm = ArticleListViewModel()
        // Two calls in a row must still request page 1 only once.
        vm.loadArticleList("1")
        vm.loadArticleList("1")
        robot.waitUntil { !vm.category("1").isLoading.value }
        // After the first page, pageNumber already points at the next page to ask, which is 2.
        assertEquals(listOf(20, 2, true), vm.category("1").run { listOf(articles.size, pageNumber.intValue, hasNextPage.value) })
        vm.loadArticleList("1")
        robot.waitUntil { !vm.category("1").isLoading.value }
        // A call after the last page asks for nothing; the settle gives any stray request time to
        // show up.
        vm.loadArticleList("1")
        robot.settle(300)
        assertEquals(listOf(23, 3, false), vm.category("1").run { listOf(articles.size, pageNumber.intValue, hasNextPage.value) })
        assertEquals(listOf(1, 2), pagesAsked())
    }
}
