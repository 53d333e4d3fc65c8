/*
 * Holds the dictionary screen's query conditions and results as Compose state, and fetches matches
 * through CSDApiManager. Each change method cancels any running query, clears dictQueryState and
 * resets every condition so only the one it sets stays non-empty. All of them except changeKeyword
 * then start queryDictData when the new value is non-blank. queryDictData maps the response into
 * persistent lists and publishes it on the main thread. switchDictQueryCond loads the stroke-count
 * options for tab 3 until a non-empty list has been stored.
 */
package com.seltevel.chaoshandialect.viewmodel

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltevel.chaoshandialect.player.PlayerManager
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.repository.model.QueryYzdReqParams
import com.seltevel.chaoshandialect.repository.model.QueryYzdRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DictViewModel : ViewModel() {

    /**
     * Each condition is its own MutableState inside DictState, so the methods below write .value
     * on the inner state and never replace the DictState itself.
     */
    val dictState: MutableState<DictState> = mutableStateOf(DictState())
    val dictOptions: MutableState<DictOptions> = mutableStateOf(DictOptions())
    val gson: Gson = GsonBuilder().create()

    /**
     * Null means there is no result to show: it is cleared on every condition or tab change and
     * set only after a query succeeds.
     */
    val dictQueryState: MutableState<DictQueryAllResult?> = mutableStateOf<DictQueryAllResult?>(null)

    // The query in flight; a new condition or tab cancels it, so its late result can't land.
    private var queryJob: Job? = null

    /**
     * The defaults empty every condition not passed in, so a query never combines two conditions:
     * changeHanPin("a") leaves hanPin as "a" and keyword, chaoPin, buShou and huaShu as "".
     */
    private fun resetQueryConditions(
        keyword: String = "",
        chaoPin: String = "",
        hanPin: String = "",
        buShou: String = "",
        huaShu: String = ""
    ) {
        queryJob?.cancel()
        dictQueryState.value = null
        dictState.value.keyword.value = keyword
        dictState.value.chaoPin.value = chaoPin
        dictState.value.hanPin.value = hanPin
        dictState.value.buShou.value = buShou
        dictState.value.huaShu.value = huaShu
    }

    /**
     * Unlike the other changers, a keyword change only resets state, and a query then needs a
     * separate queryDictData call.
     */
    fun changeKeyword(cond: String) {
        resetQueryConditions(keyword = cond)
    }

    fun changeChaoPin(cond: String) {
        resetQueryConditions(chaoPin = cond)
        // A blank value such as "" or "  " only clears the state, and nothing is sent.
        if (cond.isNotBlank()) {
            queryDictData()
        }
    }

    fun changeHanPin(cond: String) {
        resetQueryConditions(hanPin = cond)
        if (cond.isNotBlank()) {
            queryDictData()
        }
    }

    fun changeBuShou(cond: String) {
        resetQueryConditions(buShou = cond)
        if (cond.isNotBlank()) {
            queryDictData()
        }
    }

    fun changeHuaShu(cond: String) {
        resetQueryConditions(huaShu = cond)
        if (cond.isNotBlank()) {
            queryDictData()
        }
    }

    fun queryDictData() {
        queryJob?.cancel()
        // Conditions are read inside the coroutine, so the request uses the values current when it
        // runs.
        queryJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                // The request passes 0 and 10, then the five conditions in the order chaoPin,
                // hanPin, buShou, huaShu, keyword.
                val res = CSDApiManager.getInstance().queryDict(
                    QueryYzdRequest(
                        0,
                        10,
                        QueryYzdReqParams(
                            dictState.value.chaoPin.value,
                            dictState.value.hanPin.value,
                            dictState.value.buShou.value,
                            dictState.value.huaShu.value,
                            dictState.value.keyword.value
                        )
                    )
                )
                val resJson = gson.toJson(res)
                // 转换 model
                val result = DictQueryAllResult(
                    total = res.data?.total ?: 0,
                    list = res.data?.list?.map { originModel ->
                        DictQueryResult(
                            id = originModel.id,
                            jt = originModel.jt,
                            py = originModel.py,
                            pySoundUrl = originModel.pySoundUrl,
                            yi = originModel.yi,
                            cyList = originModel.cyList?.map { originChaoYin ->
                                DictQueryChaoYinResult(
                                    py = originChaoYin.py,
                                    yb = originChaoYin.yb,
                                    yd = originChaoYin.yd,
                                    tyz = originChaoYin.tyz,
                                    remark = originChaoYin.remark,
                                    remark2 = originChaoYin.remark2,
                                    hasSound = originChaoYin.hasSound,
                                    ky = originChaoYin.ky,
                                    soundUrl = originChaoYin.soundUrl
                                )
                            }?.toPersistentList() ?: persistentListOf()
                        )
                    }?.toPersistentList() ?: persistentListOf()
                )
                // Compose state is written on the main thread, and a job cancelled before this
                // point never reaches it.
                withContext(Dispatchers.Main) {
                    dictQueryState.value = result
                }
            } catch (e: Exception) {
                // Any failure is logged, and dictQueryState stays null.
                Log.w("DictViewModel", "查询失败", e)
                return@launch
            }
        }

    }

    fun switchDictQueryCond(tabIndex: Int) {
        dictState.value.selectedTabIndex.intValue = tabIndex
        queryJob?.cancel()
        dictQueryState.value = null
        // 请求划数列表
        if (tabIndex == 3 && dictOptions.value.huaShuOptionsUpdated.value.not()) {
            // The handler swallows any exception from the fetch. This job isn't stored in
            // queryJob, so later tab switches don't cancel it.
            viewModelScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ ->
                return@CoroutineExceptionHandler
            }) {
                val res = CSDApiManager.getInstance().fetchBiHuaList()
                if (res.isSuccess) {
                    // Only a non-empty list marks the options as updated. A failed or empty
                    // response leaves the flag false, so the next switch to tab 3 fetches again.
                    if (res.data.isNullOrEmpty().not()) {
                        val list = res.data!!.distinct()
                        val resultSet = list.toSet()
                        val originSet = dictOptions.value.huaShuOptions.toSet()
                        // The comparison ignores order: stored [1,2,3] and a response of [3,2,1,1]
                        // give equal sets, so the stored list is left as it is.
                        if (resultSet == originSet) {
                            Log.d("DictViewModel", "划数列表无变化")
                        } else {
                            withContext(Dispatchers.Main) {
                                // Clear plus addAll replaces the contents in place and keeps the
                                // same list object that dictOptions exposes.
                                dictOptions.value.huaShuOptions.clear()
                                dictOptions.value.huaShuOptions.addAll(list)
                            }
                        }
                        dictOptions.value.huaShuOptionsUpdated.value = true
                    }
                }
            }
        }
    }

    /**
     * Delegates to PlayerManager, which receives the context along with the URL.
     */
    fun playPinyinSound(context: Context, soundUrl: String) {
        PlayerManager.play(context, soundUrl)
    }
}
