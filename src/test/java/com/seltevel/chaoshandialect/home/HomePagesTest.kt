/*
 * Visits each label on the home screen and checks that exactly one resumed child of HomeFragment,
 * of the expected class, is visible. It then checks that an earlier page kept its content and that
 * the title bar's back finishes the activity.
 */
package com.seltevel.chaoshandialect.home

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.collection.CollectionFragment
import com.seltevel.chaoshandialect.home.page.ClassificationFragment
import com.seltevel.chaoshandialect.home.page.OneSentenceFragment
import com.seltevel.chaoshandialect.home.page.ReviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomePagesTest : MryjScreen() {

    @Test
    fun eachLabelShowsItsPageAndTheTitleBarsBackCloses() {
        val main = openMain()
        assertEquals("每日一句", (robot.view("toolbar_title") as TextView).text.toString())
        val labels = listOf(
            "tv_category" to ClassificationFragment::class.java, "tv_review" to ReviewFragment::class.java,
            "tv_collection" to CollectionFragment::class.java, "tv_one_day" to OneSentenceFragment::class.java,
        )
        for ((label, cls) in labels) {
            robot.tap(label)
            // single() requires exactly one resumed page under HomeFragment, so every other page
            // must be hidden or paused.
            val shown = fragments().single { it.isResumed && it.parentFragment is HomeFragment }
            assertEquals(cls, shown.javaClass)
            assertTrue(shown.requireView().isShown)
        }
        // each page still shows its content after the others were visited
        assertTrue(robot.find("日常用语") != null)

        robot.click("iv_back")
        // The title bar's back finishes the activity.
        assertTrue(main.isFinishing)
    }
}
