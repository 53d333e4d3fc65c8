/*
 * Plays a video from the article list through the ExoPlayer held by VideoPageViewModel, then
 * drives the Compose controls and checks their effect on that same player. The flow is: open the
 * list, tap a video card, take the player from the activity's ViewModelProvider, and wait for the
 * clip to end. Then a tap, play/pause and a drag on the seek bar are tested. Leaving the screen is
 * checked in two steps: the back button stops the player, and finishing the activity releases it.
 */
package com.seltevel.chaoshandialect.article

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.viewmodel.VideoPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The stand-in's video is a three-second sound clip: ExoPlayer plays it on the JVM, with no picture. */
@RunWith(AndroidJUnit4::class)
class VideoPlayerTest : AppTest() {

    @Test
    fun videoPlaysItsUrlWithControlsActingOnThePlayerAndStopsOnLeaving() {
        AppRobot.signedIn()
        val activity = robot.launch(ArticleListActivity::class.java, Intent(robot.app, ArticleListActivity::class.java)
            .putExtra("pageTitle", "潮州民俗").putExtra("contentType", "list").putExtra("content", "1"))
        robot.waitUntil { compose.onAllNodesWithText("民俗1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("民俗4"))
        compose.onNodeWithText("民俗4").performClick()
        compose.waitForIdle()
        // ViewModelProvider(activity) returns the activity-scoped instance, so this is the same
        // player the screen drives.
        val player = ViewModelProvider(activity)[VideoPageViewModel::class.java].exoPlayer
        assertEquals("${StubServer.base}/media/video-104.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Polls up to 50 times at 200 ms, about 10 s, and stops settling once STATE_ENDED is
        // reached.
        repeat(50) { if (player.playbackState != Player.STATE_ENDED) robot.settle(200) }
        // The duration is read only after playback has gone through, so the 3 s clip reports 3000
        // ms.
        assertEquals(3000L, player.duration)

        // a tap shows the controls: times, the play button (the clip has ended) and the seek bar
        compose.onRoot().performTouchInput { click(center) }
        // the played time reads the clip's end
        assertTrue(compose.onAllNodesWithText("00:03", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        // The play/pause button is picked as the one clickable node with no text and no content
        // description, since the back button carries "返回" and onNode needs a single match.
        val playPause = compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))
        playPause.performClick()
        // Playing an ended clip starts it over, so it is no longer ended and its position is below
        // 3000.
        assertTrue(player.playWhenReady && player.playbackState != Player.STATE_ENDED && player.currentPosition < 3000)
        playPause.performClick()
        assertFalse(player.playWhenReady)

        // dragging along the bar seeks to that share of the duration
        val (position, duration) = compose.onAllNodesWithText("00:0", substring = true, useUnmergedTree = true)
            .fetchSemanticsNodes().map { it.boundsInRoot }.sortedBy { it.left }
        // The gap is 10 px on a 1080 px-wide window, scaled to the real width, and keeps the swipe
        // off the labels.
        val gap = 10 * activity.window.decorView.width / 1080f
        val bar = (position.right + gap)..(duration.left - gap)
        val y = position.center.y
        // The swipe ends three quarters along the bar, so the seek lands at 3000 × 3/4 = 2250 ms.
        val endX = bar.start + (bar.endInclusive - bar.start) * 3 / 4
        compose.onRoot().performTouchInput { swipe(Offset(bar.start + 5, y), Offset(endX, y), 300) }
        compose.waitForIdle()
        // The 60 ms tolerance absorbs the 5 px start offset and pixel rounding.
        assertEquals(2250.0, player.currentPosition.toDouble(), 60.0)

        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForIdle()
        // The back button pops only the video destination, leaving the root.
        assertEquals(1, activity.vm.backStack.size)
        // Leaving the video stops the player (STATE_IDLE) but does not release it.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        // leaving the screen for good releases the player
        robot.back()
        assertTrue(player.isReleased)
    }
}
