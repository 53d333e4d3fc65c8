/*
 * Tests the category grid and its search screen. `openCategory` opens the first of three
 * categories and waits for its initial results. `rows` scrolls through the list to read every
 * row's text. The tests then check the requests recorded by StubServer for search content and page
 * numbers, the result card's actions, and paging through the refresh layout.
 */
package com.seltevel.chaoshandialect.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.home.page.ClassifcationSearchActivity
import com.seltevel.chaoshandialect.home.page.ClassifcationSearchFragment
import com.seltevel.chaoshandialect.home.page.ClassificationFragment
import com.seltevel.chaoshandialect.home.page.SearchContentPageFragment
import com.seltevel.chaoshaodialect.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class CategoriesTest : MryjScreen() {

    /**
     * Each position is scrolled into view first, because a RecyclerView binds only the rows near
     * the screen.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        robot.settle(50)
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_search).text.toString()
    }

    private fun openCategory(): RecyclerView {
        openMain()
        robot.tap("tv_category")
        val grid = page<ClassificationFragment>().mViewBinding!!.recyclerView
        until { grid.adapter!!.itemCount == 3 }
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // The tap on a grid cell opens ClassifcationSearchActivity.
        assertTrue(robot.follow() is ClassifcationSearchActivity)
        val list = page<ClassifcationSearchFragment>().mViewBinding!!.recyclerView
        until { list.adapter!!.itemCount > 0 }
        return list
    }

    @Test
    fun aCategorySearchesItsPhrasesAndOpensAResultCard() {
        val list = openCategory()
        assertEquals("日常用语", (robot.view("tv_title") as TextView).text.toString())
        // the first visit searches with no text
        assertEquals("{\"id\":1,\"searchContent\":\"\"}", sent("phrase/searchByCategory").single()["data"].toString())
        assertEquals(12, list.adapter!!.itemCount)

        robot.type("et_search", "食")
        robot.tap("iv_search")
        until { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("食饱未", "食饱未（13）", "食饱未（25）"), rows(list))

        robot.type("et_search", "多谢")
        (robot.view("et_search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits for the new search's results to replace the first row.
        until { rows(list).first() == "多谢" }
        // drop(1) skips the initial empty search.
        assertEquals(listOf("食", "多谢"), sent("phrase/searchByCategory").drop(1).map { it["data"].asJsonObject["searchContent"].asString })

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        robot.settle()
        val result = page<SearchContentPageFragment>().mViewBinding!!
        assertEquals("表示感谢。", result.tvDescription.text.toString())
        tap(result.clRoot)
        // Tapping the card hides its front view.
        until { result.frontView.visibility == View.INVISIBLE }
        tap(result.ivCollect)
        until { icon(result.ivCollect) == "ic_collect_selected" }
        tap(result.ivCsdPlay)
        until { icon(result.ivCsdPlay) == "ic_pause" }

        tap(result.ivBack)
        robot.settle()
        // The back button removes the result fragment and shows the list again.
        assertTrue(fragments().none { it is SearchContentPageFragment })
        assertTrue(list.isShown)
    }

    @Test
    fun pullingUpLoadsTheNextPageAndANewSearchStartsOverAtTheFirst() {
        // 20 more phrases in the first category: 32, a page and a bit
        val phrases = StubServer.store.data.getAsJsonArray("phrases")
        // 20 copies with ids 100 to 119 give 12 + 20 = 32 phrases, so the first page holds 30 and
        // the second 2.
        repeat(20) { i -> phrases.add(phrases[0].asJsonObject.deepCopy().apply { addProperty("id", 100 + i) }) }
        val list = openCategory()
        assertEquals(30, list.adapter!!.itemCount)
        val refresh = page<ClassifcationSearchFragment>().mViewBinding!!.refreshLayout
        refresh.autoLoadMore()
        until { list.adapter!!.itemCount == 32 }
        // Loading more after the last page sends no request, and the layout returns to
        // RefreshState.None.
        refresh.autoLoadMore()
        robot.settle(1500)
        assertEquals(listOf(1, 2), sent("phrase/searchByCategory").map { it["pageNum"].asInt })
        assertEquals(RefreshState.None, refresh.state)

        robot.type("et_search", "多谢")
        robot.tap("iv_search")
        until { list.adapter!!.itemCount == 3 }
        // A new search starts over at page 1.
        assertEquals(1, sent("phrase/searchByCategory").last()["pageNum"].asInt)
    }
}
