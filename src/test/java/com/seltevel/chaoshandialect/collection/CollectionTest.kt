/*
 * Tests the collection tab of the daily-phrase screen. `collectAndOpen` marks cards on the daily
 * pager, waits for each collect icon to turn selected, then switches to the collection pager.
 * `shown` finds the fragment for the visible page. Assertions read the collectionList requests
 * recorded by StubServer, the pager's item count, and the icon resource names, so that a change
 * made on one tab can be checked on the other.
 */
package com.seltevel.chaoshandialect.collection

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.home.MryjScreen
import com.seltevel.chaoshandialect.home.page.OneSentenceFragment
import com.seltevel.chaoshaodialect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class CollectionTest : MryjScreen() {

    /**
     * A getter, so each read takes the current fragment's binding.
     */
    private val pager get() = page<CollectionFragment>().mViewBinding!!.viewPager

    /** Collects the daily phrases at these card positions, then opens the collection page. */
    private fun collectAndOpen(vararg positions: Int) {
        openMain()
        for (position in positions) {
            // With smoothScroll false the page changes at once, so a plain settle is enough.
            page<OneSentenceFragment>().mViewBinding!!.pager.setCurrentItem(position, false)
            robot.settle()
            tap(card().mViewBinding!!.ivCollect)
            // Waits until the collect answer has turned the icon selected before moving to the
            // next position.
            until { icon(card().mViewBinding!!.ivCollect) == "ic_collect_selected" }
        }
        robot.tap("tv_collection")
        // The collection pager has one page per collected position.
        until { pager.adapter?.itemCount == positions.size }
    }

    private fun shown(): CollectionContentFragment =
        page<CollectionFragment>().childFragmentManager.findFragmentByTag("f" + pager.currentItem) as CollectionContentFragment

    @Test
    fun unCollectingAPhraseReloadsTheListAndUnmarksItsDailyCard() {
        collectAndOpen(0, 2)
        // Position 0 was collected first and is shown first.
        assertEquals("潮汕人见面的问候语。", shown().mViewBinding!!.tvDescription.text.toString())
        tap(shown().mViewBinding!!.ivCollect)
        // the list asked for again (pages left open by earlier tests may ask too)
        until { sent("phrase/collectionList").size >= 2 && pager.adapter!!.itemCount == 1 }
        assertEquals(robot.app.getString(R.string.collection_delete_success), ShadowToast.getTextOfLatestToast())
        // After the reload, the phrase from position 2 is the only page left.
        assertEquals("表示感谢。", shown().mViewBinding!!.tvDescription.text.toString())

        robot.tap("tv_one_day")
        val cards = page<OneSentenceFragment>().mViewBinding!!.pager
        cards.setCurrentItem(0, false)
        robot.settle()
        // Removing a phrase from the collection also clears the mark on its daily card, while
        // position 2 stays marked.
        assertEquals("ic_collect_normal", icon(card().mViewBinding!!.ivCollect))
        cards.setCurrentItem(2, false)
        robot.settle()
        assertEquals("ic_collect_selected", icon(card().mViewBinding!!.ivCollect))
    }

    @Test
    fun theNextPageIsAppendedInPlaceAndAReloadStartsAtTheFirst() {
        openMain()
        // 31 phrases collected: one more than a page
        for (id in 1..31) StubServer.store.answer(StubServer.Request("phrase/collect", emptyMap(),
            "{\"userId\":\"1\",\"phraseId\":$id}".toByteArray(), "application/json", SpRepository.getStringValue("KEY_LOGIN_XTQL")))
        robot.tap("tv_collection")
        // The first page holds 30 of the 31 phrases.
        until { pager.adapter?.itemCount == 30 }
        pager.setCurrentItem(28, false)
        // Going to position 28, near the end, loads the next page: the count becomes 31 and the
        // current item stays at 28, so the page is appended and the list is not replaced.
        until { pager.adapter!!.itemCount == 31 }
        assertEquals(28, pager.currentItem)

        robot.tap("tv_one_day")
        robot.tap("tv_collection")
        until { pager.adapter?.itemCount == 30 }
        // Page numbers 1 and 2, then 1 again when the tab is reopened.
        assertEquals(listOf(1, 2, 1), sent("phrase/collectionList").map { it["pageNum"].asInt })
    }

    @Test
    fun unCollectingTheLastPhraseLeavesAnEmptyList() {
        collectAndOpen(0)
        tap(shown().mViewBinding!!.ivCollect)
        // Waits for the reload that follows removal of the only phrase.
        until { sent("phrase/collectionList").size >= 2 }
        robot.settle()
        assertEquals(0, pager.adapter!!.itemCount)
        // An empty list shows the data_load_empty text.
        assertTrue(robot.find(robot.app.getString(R.string.data_load_empty))!!.isShown)
        robot.tap("tv_one_day")
        assertEquals("ic_collect_normal", icon(card().mViewBinding!!.ivCollect))
    }
}
