/*
 * Exercises the review levels reached from the mryj screen. openLevels switches to the review tab
 * and waits for a six-cell level grid. openLevel taps a cell, follows into ReviveDetailActivity
 * and waits for three questions. answer taps the options, Next and Submit in turn until the result
 * dialog's tv_sure exists. covered reads each cell's cover image, where true means the level is
 * still locked, so the tests can see which levels are open before and after a quiz.
 */
package com.seltevel.chaoshandialect.home

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.home.page.ReviewDetailContentPageFragment
import com.seltevel.chaoshandialect.home.page.ReviewDetailFragment
import com.seltevel.chaoshandialect.home.page.ReviewFragment
import com.seltevel.chaoshandialect.home.page.ReviveDetailActivity
import com.seltevel.chaoshaodialect.R
import databinding.FragmentReviewDetailContentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class QuizTest : MryjScreen() {

    /**
     * A getter, so the grid is looked up again on every use and picks up a ReviewFragment that was
     * rebuilt after a tab switch.
     */
    private val grid get() = page<ReviewFragment>().mViewBinding!!.gvReviewType

    /**
     * Gives one Boolean per grid child, in grid order, true where the cover image is visible.
     */
    private fun covered() = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.iv_review_cover).visibility == View.VISIBLE }

    private fun openLevels() {
        openMain()
        robot.tap("tv_review")
        until { grid.childCount == 6 }
    }

    private fun openLevel(index: Int): ReviewDetailFragment {
        tap(grid.getChildAt(index))
        // Only an open cell starts ReviveDetailActivity. follow moves the robot into it so that
        // page() searches its fragments.
        assertTrue(robot.follow() is ReviveDetailActivity)
        val quiz = page<ReviewDetailFragment>()
        until { quiz.mViewBinding!!.viewPager.adapter!!.itemCount == 3 }
        return quiz
    }

    /** The question in view. */
    private fun question(quiz: ReviewDetailFragment): FragmentReviewDetailContentBinding =
        (quiz.childFragmentManager.findFragmentByTag("f" + quiz.mViewBinding!!.viewPager.currentItem) as ReviewDetailContentPageFragment).mViewBinding!!

    /** Picks each option in turn, moving on with Next, and submits after the last. */
    private fun answer(quiz: ReviewDetailFragment, vararg choices: String) {
        val b = quiz.mViewBinding!!
        choices.forEachIndexed { i, choice ->
            val q = question(quiz)
            // Only the letters A to D are allowed; getValue throws on any other choice.
            tap(mapOf("A" to q.llA, "B" to q.llB, "C" to q.llC, "D" to q.llD).getValue(choice))
            // Next is tapped after every choice except the last. Next only becomes enabled a
            // moment after an answer, so the code waits for it.
            if (i < choices.size - 1) {
                until { b.tvNext.isEnabled }
                tap(b.tvNext)
            }
        }
        until { b.tvSubmit.isShown }
        tap(b.tvSubmit)
        until { robot.find("tv_sure") != null }
    }

    @Test
    fun theLevelGridOpensOnlyTheLevelsTheUserHasReached() {
        openLevels()
        val calls = StubServer.store.requests.map { it.endpoint }
        // user/info must be the request just before the first exam/index. If exam/index was never
        // sent, indexOf gives −1 and the lookup fails with an index error instead of an assertion.
        assertEquals("user/info", calls[calls.indexOf("exam/index") - 1])
        val review = page<ReviewFragment>().mViewBinding!!
        assertTrue(listOf(review.ivOrder1Head, review.ivOrder2Head, review.ivOrder3Head).all { it.drawable != null })
        // With the stub user, only the first two levels are open.
        assertEquals(listOf(false, false, true, true, true, true), covered())

        tap(grid.getChildAt(2))
        // nextStartedActivity removes the intent it returns, so a null here means the covered cell
        // started nothing. peek below leaves the intent in the queue.
        assertNull(shadowOf(robot.app as android.app.Application).nextStartedActivity)
        tap(grid.getChildAt(1))
        val intent = shadowOf(robot.app as android.app.Application).peekNextStartedActivity()
        // Grid index 1 carries level id 2 and its name as extras.
        assertEquals(2, intent.getIntExtra("KEY_LEVLE_ID", -1))
        assertEquals("白银", intent.getStringExtra("KEY_LEVLE_NAME"))
    }

    @Test
    fun aQuizMarksEachAnswerOnceAndSubmitsThemAll() {
        openLevels()
        val quiz = openLevel(0)
        val b = quiz.mViewBinding!!
        assertEquals("青铜", b.tvTitle.text.toString())

        var q = question(quiz)
        assertEquals("1/3", q.tvTitle.text.toString())
        tap(q.ivPlay)
        until { icon(q.ivPlay) == "ic_pause" }
        // The right answer B is marked at once. Next stays disabled at first and then enables
        // after a delay.
        tap(q.llB)
        assertEquals("ic_answer_right", icon(q.ivB))
        assertFalse(b.tvNext.isEnabled)
        until { b.tvNext.isEnabled }
        tap(b.tvNext)

        q = question(quiz)
        tap(q.llA)
        // A wrong pick shows the error toast, marks A as wrong and also reveals C as the right
        // answer.
        assertEquals(robot.app.getString(R.string.review_answer_error), ShadowToast.getTextOfLatestToast())
        assertEquals("ic_answer_error", icon(q.ivA))
        assertEquals("ic_answer_right", icon(q.ivC))
        tap(q.llC)
        // Tapping after the question is answered only shows the already-answered toast. The first
        // pick stands, which is why the submitted list is B, A, D.
        assertEquals(robot.app.getString(R.string.review_answer_has), ShadowToast.getTextOfLatestToast())
        assertEquals("ic_answer_right", icon(q.ivC))
        until { b.tvNext.isEnabled }
        tap(b.tvNext)

        answer(quiz, "D")
        assertEquals(listOf("B", "A", "D"), sent("exam/submit").single()["userAnswerList"].asJsonArray.map { it.asJsonObject["userAnswer"].asString })
        // The expected result text is built from resources: 2 right and 1 wrong, each count passed
        // as a string, joined by newlines, with the closing line added.
        assertEquals(
            listOf(R.string.anwser_tip_right to 2, R.string.anwser_tip_error to 1).joinToString("\n") { (id, n) -> robot.app.getString(id, "$n") } +
                "\n" + robot.app.getString(R.string.anwser_tip_jiayou),
            (robot.view("content") as TextView).text.toString()
        )
        // The level activity is kept before tapping tv_sure, because after that tap robot.current
        // may point elsewhere.
        val level = robot.current!!
        robot.tap("tv_sure")
        assertTrue(level.isFinishing)
    }

    @Test
    fun aLevelAnsweredAllRightOpensTheNextOneAndAllWrongDoesNot() {
        openLevels()
        val main = robot.current!!
        answer(openLevel(1), "A", "B", "C")
        assertEquals(robot.app.getString(R.string.anwser_tip_all_right), (robot.view("content") as TextView).text.toString())
        robot.tap("tv_sure")
        assertEquals(main, robot.current)
        // Switching to the collection tab and back reloads the grid. The test waits for cell 2's
        // cover to clear, since passing level id 2 with all answers right unlocks it.
        robot.tap("tv_collection")
        robot.tap("tv_review")
        until { !covered()[2] }
        assertEquals(listOf(false, false, false, true, true, true), covered())

        answer(openLevel(2), "A", "B", "A")
        assertEquals(robot.app.getString(R.string.anwser_tip_all_error), (robot.view("content") as TextView).text.toString())
        robot.tap("tv_sure")
        robot.tap("tv_collection")
        robot.tap("tv_review")
        // A plain settle is used here because nothing is expected to change. Getting every answer
        // wrong leaves cell 3 covered.
        robot.settle()
        assertEquals(listOf(false, false, false, true, true, true), covered())
    }
}
