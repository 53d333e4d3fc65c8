/*
 * Tests the dictionary screen through its Compose UI while signed in. `search` replaces the
 * keyword, presses the query button and waits for a result. `lastSearch` reads the body of the
 * newest yzd/search request, so each test can check both what was sent and what is shown. The
 * media player provider records each data source that is played, so the sound buttons can be
 * matched to their recording urls.
 */
package com.seltevel.chaoshandialect.dictionary

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class DictionaryTest : AppTest() {
    /** What the device's media player was given (Robolectric plays every source as a short clip). */
    private val played = mutableListOf<DataSource>()

    @Before
    fun signIn() {
        AppRobot.signedIn()
        // Each source is recorded and reported as 500 ms long with no preparation delay, so
        // playback finishes within a settle.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    private fun open(): DictionaryActivity = robot.launch(DictionaryActivity::class.java,
        Intent(robot.app, DictionaryActivity::class.java).putExtra("pageTitle", "潮语字典"))

    private fun DictionaryActivity.search(keyword: String) {
        // The first text-input node is the keyword field.
        compose.onNode(hasSetTextAction()).performTextReplacement(keyword)
        compose.onNodeWithText("查询").performClick()
        robot.waitUntil { vm.dictQueryState.value != null }
    }

    private fun lastSearch() = StubServer.store.requests.last { it.endpoint == "yzd/search" }.json()

    @Test
    fun searchByTextListsTheCharactersAndANewKeywordDropsTheResult() {
        val activity = open()
        compose.onNodeWithText("潮语字典").assertExists()
        activity.search("水")
        val sent = lastSearch()
        // The text search sends page 0, page size 10 and the keyword as content.
        assertEquals(listOf(0, 10, "水"), listOf(sent["pageNum"].asInt, sent["pageSize"].asInt, sent["data"].asJsonObject["content"].asString))
        listOf("shui", "water; river", "潮拼：zui2", "潮拼：sui2", "[tsui]").forEach { compose.onNodeWithText(it).assertExists() }

        // Editing the keyword alone drops the displayed result before any new query.
        compose.onNode(hasSetTextAction()).performTextReplacement("天")
        compose.onNodeWithText("water; river").assertDoesNotExist()
        activity.search("天")
        // A keyword with no match shows the no-result message.
        compose.onNodeWithText("没有查询到相关的字").assertExists()
    }

    @Test
    fun searchByGroupQueriesTheChosenValueAtOnce() {
        val activity = open()
        val vm = activity.vm
        compose.onNodeWithText("潮拼").performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("gim"))
        compose.onNodeWithText("gim").performClick()
        robot.waitUntil { vm.dictQueryState.value != null }
        assertEquals("gim", lastSearch()["data"].asJsonObject["cp"].asString)
        compose.onNodeWithText("gold; metal").assertExists()

        compose.onNodeWithText("汉拼").performClick()
        // Switching tabs clears the previous result.
        assertNull(vm.dictQueryState.value)
        // Index 1 is the pinyin field added by the 汉拼 tab; index 0 is the keyword field, and the
        // IME action submits it.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("huo")
        compose.onAllNodes(hasSetTextAction())[1].performImeAction()
        robot.waitUntil { vm.dictQueryState.value != null }
        assertEquals(listOf("火"), vm.dictQueryState.value!!.list.map { it.jt })

        // the first visit to 划数 swaps the default counts for the server's list
        compose.onNodeWithText("划数").performClick()
        robot.waitUntil { vm.dictOptions.value.huaShuOptionsUpdated.value }
        // Waits until the server's list has replaced the defaults, after which "30" is no longer
        // shown.
        compose.onNodeWithText("30").assertDoesNotExist()
        compose.onNodeWithText("4").performClick()
        robot.waitUntil { vm.dictQueryState.value != null }
        assertEquals(listOf("水", "火", "木"), vm.dictQueryState.value!!.list.map { it.jt })
        // Choosing the count 4 fills only huaShu and clears the pinyin conditions from the earlier
        // queries.
        assertEquals(listOf("", "", "4"), listOf(vm.dictState.value.chaoPin.value, vm.dictState.value.hanPin.value, vm.dictState.value.huaShu.value))
    }

    @Test
    fun soundButtonsPlayTheirRecordings() {
        open().search("水")
        // 水 has a Mandarin recording and two readings, one of them without a recording
        val buttons = compose.onAllNodesWithContentDescription("发音")
        // Two buttons: the Mandarin recording, and the one reading that has a recording.
        buttons.assertCountEquals(2)
        buttons[0].performClick()
        buttons[1].performClick()
        robot.settle()
        // Sources are played in click order, with urls built on StubServer.base.
        assertEquals(listOf("py-1.mp3", "cy-1-0.mp3").map { DataSource.toDataSource("${StubServer.base}/media/$it") }, played)
    }

    @Test
    fun backFinishesTheScreen() {
        val activity = open()
        compose.onNodeWithContentDescription("返回").performClick()
        // The back button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
