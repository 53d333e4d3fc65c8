/*
 * Drives the daily-phrase pager of the mryj screen with Robolectric against the stub server. Each
 * test starts with openMain, reaches the card in view through card() or the pager itself, and acts
 * with tap. Requests and players finish asynchronously, so tests wait with until before asserting.
 * The checks read views, the card presenter's playback flags and the request bodies the stub
 * server recorded, so the expected texts, ids and page sizes come from the stub server's phrase
 * data.
 */
package com.seltevel.chaoshandialect.home

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.home.page.OneSentenceFragment
import com.seltevel.chaoshaodialect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class PhrasesTest : MryjScreen() {

    @Test
    fun dailyPhraseCardsFlipCollectAndPlayOneClipAtATime() {
        openMain()
        val card = card()
        val b = card.mViewBinding!!
        val p = card.presenter!!
        // The first card's category and description are whatever the stub server returns for page
        // 1.
        assertEquals("日常用语", b.tvCategory.text.toString())

        // Tapping the card body flips it. The flip finishes after the tap returns, so the test
        // waits for the front face to go INVISIBLE before it reads the back.
        tap(b.root)
        until { b.clFront.visibility == View.INVISIBLE }
        assertEquals("潮汕人见面的问候语。", b.tvDes.text.toString())

        // Collecting and uncollecting both send phrase/collect with the same phraseId, which is 1
        // for the first card, so two taps record [1, 1]. Each icon change is waited for rather
        // than asserted right after its tap.
        tap(b.ivCollect)
        until { icon(b.ivCollect) == "ic_collect_selected" }
        tap(b.ivCollect)
        until { icon(b.ivCollect) == "ic_collect_normal" }
        assertEquals(listOf(1, 1), sent("phrase/collect").map { it["phraseId"].asInt })

        tap(b.ivCsdPlay)
        // The first play tap has to wait for the dialect clip to start. The following pause and
        // resume taps are asserted at once, because they take effect within the looper idle that
        // tap runs.
        until { icon(b.ivCsdPlay) == "ic_pause" }
        assertTrue(p.isPlayingCSD && b.sbCsd.isEnabled)
        tap(b.ivCsdPlay)
        assertEquals("ic_play", icon(b.ivCsdPlay))
        assertTrue(p.isPauseCSD)
        tap(b.ivCsdPlay)
        assertEquals("ic_pause", icon(b.ivCsdPlay))
        assertFalse(p.isPauseCSD)

        // the Mandarin clip starts and the dialect one pauses
        tap(b.ivPthPlay)
        // Starting the Mandarin clip pauses the dialect one right away, before the Mandarin icon
        // turns to pause.
        assertTrue(p.isPauseCSD)
        until { icon(b.ivPthPlay) == "ic_pause" }
        assertTrue(p.isPlayingPTH() && b.sbPth.isEnabled)
        // The progress check shows that the clip really advances under the stepped clock, not just
        // that its icon changed.
        until { b.sbPth.progress > 0 }
    }

    @Test
    fun theNextPageLoadsOnTheSecondToLastCardWhileTheServerHasMore() {
        openMain()
        val pager = page<OneSentenceFragment>().mViewBinding!!.pager
        // The first page holds 30 cards. Index 27 is the third from last, so no further request is
        // made.
        assertEquals(30, pager.adapter!!.itemCount)
        pager.setCurrentItem(27, false)
        robot.settle()
        assertEquals(1, sent("phrase/everyday").size)

        // Index 28 is itemCount − 2 for 30 cards, which fetches pageNum 2. Its 2 cards make 32.
        pager.setCurrentItem(28, false)
        until { pager.adapter!!.itemCount == 32 }
        assertEquals(listOf(1, 2), sent("phrase/everyday").map { it["pageNum"].asInt })

        // the last page said there is no next one
        pager.setCurrentItem(30, false)
        robot.settle()
        assertEquals(2, sent("phrase/everyday").size)
    }

    @Test
    fun aCardWithoutDescriptionDoesNotFlipAndAFailedCollectKeepsItsIcon() {
        openMain()
        // The card at index 1 has no description, so a tap leaves its front visible even after a
        // second of settling.
        page<OneSentenceFragment>().mViewBinding!!.pager.setCurrentItem(1, false)
        robot.settle()
        val b = card().mViewBinding!!
        tap(b.root)
        robot.settle(1000)
        assertEquals(View.VISIBLE, b.clFront.visibility)

        // the server no longer knows the user
        ApiServiceManager.removeHeader("authorization")
        tap(b.ivCollect)
        until { ShadowToast.getTextOfLatestToast() == robot.app.getString(R.string.collection_fail) }
        assertEquals("ic_collect_normal", icon(b.ivCollect))
    }
}
