/*
 * Tests DictViewModel directly. The five query conditions (a keyword and four choice fields) stay
 * mutually exclusive: setting a choice clears the rest and queries at once, while a keyword only
 * clears. The stroke-count list is fetched until one fetch succeeds, and it replaces the current
 * options only when its set of values differs. `conditions` reads keyword, chaoPin, hanPin, buShou
 * and huaShu in that order, which matches the yzd/search fields content, cp, hp, bs and bhs.
 */
package com.seltevel.chaoshandialect.dictionary

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seltevel.chaoshandialect.AppRobot
import com.seltevel.chaoshandialect.AppTest
import com.seltevel.chaoshandialect.viewmodel.DictViewModel
import com.seltevel.chaoshandialect.viewmodel.getHuashuGroups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
class DictViewModelTest : AppTest() {
    private fun sent(endpoint: String) = StubServer.store.requests.filter { it.endpoint == endpoint }

    private fun DictViewModel.conditions() = dictState.value.run {
        listOf(keyword, chaoPin, hanPin, buShou, huaShu).map { it.value }
    }

    @Test
    fun eachChoiceKeepsOnlyItsConditionAndQueriesAtOnceAndAKeywordOnlyClears() {
        AppRobot.signedIn()
        val vm = DictViewModel()
        // Pairs each change function with the field it fills in the data of the yzd/search
        // request.
        val choices = listOf(vm::changeChaoPin to "cp", vm::changeHanPin to "hp", vm::changeBuShou to "bs", vm::changeHuaShu to "bhs")
        val values = listOf("gim", "jin", "金", "8")
        choices.forEachIndexed { i, (change, field) ->
            vm.changeKeyword("水")
            change(values[i])
            robot.waitUntil { vm.dictQueryState.value != null }
            val data = sent("yzd/search").last().json()["data"].asJsonObject
            // Exactly one data field is non-empty, and it is the field of the choice just made.
            assertEquals(field, listOf("content", "cp", "hp", "bs", "bhs").single { data[it].asString.isNotEmpty() })
            assertEquals(values[i], data[field].asString)
            assertEquals(listOf("金"), vm.dictQueryState.value!!.list.map { it.jt })
            // Worked case for i = 0: the keyword "水" is cleared and chaoPin becomes "gim", giving
            // ["", "gim", "", "", ""].
            assertEquals(List(5) { if (it == i + 1) values[i] else "" }, vm.conditions())
        }
        // a keyword drops the result and every other condition and sends nothing; a blank choice only clears
        val before = sent("yzd/search").size
        vm.changeKeyword("火")
        assertEquals(listOf("火", "", "", "", ""), vm.conditions())
        assertNull(vm.dictQueryState.value)
        // A blank choice is stored as it is and clears the other conditions, but sends no query.
        vm.changeBuShou(" ")
        assertEquals(listOf("", "", "", " ", ""), vm.conditions())
        robot.settle(300)
        assertEquals(before, sent("yzd/search").size)
        // a keyword typed while a choice's query is still out: that answer no longer lands
        vm.changeBuShou("金")
        vm.changeKeyword("水")
        robot.settle(1000)
        assertNull(vm.dictQueryState.value)
    }

    @Test
    fun strokeListLoadsOnceAfterASuccessAndReplacesOnlyADifferentSet() {
        val vm = DictViewModel()
        // not signed in: the list fails and the defaults stay, so the next visit asks again
        vm.switchDictQueryCond(3)
        robot.waitUntil { sent("yzd/bhsList").size == 1 }
        robot.settle(300)
        // The failed fetch leaves the getHuashuGroups defaults in place and the updated flag
        // false.
        assertEquals(getHuashuGroups(), vm.dictOptions.value.huaShuOptions.toList())
        assertFalse(vm.dictOptions.value.huaShuOptionsUpdated.value)

        AppRobot.signedIn()
        vm.switchDictQueryCond(3)
        robot.waitUntil { vm.dictOptions.value.huaShuOptionsUpdated.value }
        robot.settle(100)
        // A successful fetch replaces the defaults with the server's counts.
        assertEquals(listOf("3", "4", "6", "8", "9", "10"), vm.dictOptions.value.huaShuOptions.toList())
        vm.switchDictQueryCond(0)
        vm.switchDictQueryCond(3)
        robot.settle(300)
        // Two requests in all: the one that failed and the one that succeeded. Switching back
        // after a success asks nothing.
        assertEquals(2, sent("yzd/bhsList").size)
        assertEquals(3, vm.dictState.value.selectedTabIndex.intValue)

        // the same counts in another order leave the options as they are
        val other = DictViewModel()
        // Preloads the same counts in reverse order. They match the server's set, so the order is
        // kept even though the updated flag is set.
        other.dictOptions.value.huaShuOptions.apply { clear(); addAll(listOf("10", "9", "8", "6", "4", "3")) }
        other.switchDictQueryCond(3)
        robot.waitUntil { other.dictOptions.value.huaShuOptionsUpdated.value }
        robot.settle(100)
        assertEquals(listOf("10", "9", "8", "6", "4", "3"), other.dictOptions.value.huaShuOptions.toList())
    }
}
