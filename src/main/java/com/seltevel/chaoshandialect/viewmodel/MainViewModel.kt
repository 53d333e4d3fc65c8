/*
 * Holds the main screen's UI state as Compose state objects and fills it from network calls run in
 * viewModelScope. loadAdList fetches ads, filters, dedupes and sorts them, then decides whether
 * the ad screen shows. loadHomeState runs loadUserInfo and loadHomeList, which restore a stored
 * login header, fetch the profile, and copy home entries and layout style values into homeState.
 * Registering with EventBus in init and unregistering in onCleared lets RefreshUserName and
 * RefreshAvatar events update the name and avatar in place. isAdListLoad and homeState's isLoading
 * flag tell the UI when each load has finished.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.event.RefreshAvatar
import com.seltevel.chaoshandialect.event.RefreshUserName
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.ui.page.AdData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.LogUtil

class MainViewModel : ViewModel() {
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    /**
     * The navigation back stack starts with the home destination; backStack is the same list
     * object, so pushes and pops through it change this stack.
     */
    private val _backStack = mutableStateListOf<NavDst>(NavDst.NavHome)
    val backStack = _backStack
    val homeState = mutableStateOf(HomeState())
    val adListState = mutableStateListOf<AdData>()
    /**
     * Starts true so the ad screen is shown until loadAdList decides otherwise; isAdListLoad marks
     * that this decision has been made.
     */
    val shouldShowAdScreen = mutableStateOf(true)
    val isAdListLoad = mutableStateOf(false)
    val adArticleUrl = mutableStateOf<String?>(null)
    init {
        // The check avoids registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    fun loadAdList() {
        // Any exception from the fetch or mapping, including the !! on null data, hides the ad
        // screen and still marks loading done, so the UI is not left waiting.
        val handler = CoroutineExceptionHandler { _, _ ->
            shouldShowAdScreen.value = false
            isAdListLoad.value = true
        }
        viewModelScope.launch(Dispatchers.Default + handler) {
            val model = CSDApiManager.getInstance().fetchHomeAdList()
            if (!model.isSuccess) {
                shouldShowAdScreen.value = false
                isAdListLoad.value = true
            } else {
                // Only entries with a non-blank pic are kept, the first entry of each id wins, and
                // the rest are ordered by sort; for example id 3 (sort 2), id 3 (sort 1) and id 5
                // with a blank pic give one item, id 3 with sort 2. Null title and times become
                // empty strings.
                val adList = model.data!!.filter { !it.pic.isNullOrBlank() }.distinctBy { it.id }.sortedBy { it.sort }.map {
                    AdData(
                        id = it.id,
                        title = it.title ?: "",
                        pic = it.pic!!,
                        type = it.type,
                        url = it.url,
                        sort = it.sort,
                        startTime = it.startTime ?: "",
                        endTime = it.endTime ?: ""
                    )
                }
                // Clearing before addAll replaces the list, so repeated loads do not pile up ads.
                adListState.clear()
                adListState.addAll(adList)
                // An empty filtered list hides the ad screen even when the request succeeded.
                shouldShowAdScreen.value = adList.any()
                isAdListLoad.value = true
            }
        }
    }

    fun loadHomeList() {
        // While one load is running, later calls return at once; isLoading is set before the
        // coroutine starts, so a second call made right away is also skipped.
        if (homeState.value.isLoading.value) {
            return
        }
        homeState.value.isLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try{
                val model = CSDApiManager.getInstance().fetchHomeList()
                val style = model.style
                // Entries without a typeTag are dropped, duplicate ids keep the first entry, and
                // the rest are sorted by sort; null data gives null here.
                val datas = model.data?.filter { !it.typeTag.isNullOrBlank() }?.distinctBy { it.id }?.sortedBy { it.sort }
                // Only a successful response with at least one remaining entry replaces
                // homeEntries; otherwise the previous entries stay and only isLoading is cleared.
                if (model.isSuccess && datas != null && datas.isNotEmpty()) {
                    withContext(Dispatchers.Main){
                        homeState.value.homeEntries.clear()
                        homeState.value.homeEntries.addAll(datas)
                        homeState.value.hasInitialed.value = true
                        homeState.value.isLoading.value = false
                        // Style values are copied even when style is null, which sets each of them
                        // to null.
                        homeState.value.cardWidthWeight.value = style?.cardWidthWeight
                        homeState.value.cardPaddingVertical.value = style?.cardPaddingVertical
                        homeState.value.cardPaddingHorizontal.value = style?.cardPaddingHorizontal
                        homeState.value.cardRoundedCornerRadius.value = style?.cardRoundedCornerRadius
                        homeState.value.avatarContainerSize.value = style?.avatarContainerSize
                        homeState.value.avatarSize.value = style?.avatarSize
                        homeState.value.pageVerticalBias.value = style?.pageVerticalBias
                        homeState.value.pageTop.value = style?.pageTop
                        homeState.value.pageBottom.value = style?.pageBottom
                        homeState.value.listTop.value = style?.listTop
                        homeState.value.listBottom.value = style?.listBottom
                        // listStart falls back to listLeft, and listEnd to listRight, when the
                        // first field is null.
                        homeState.value.listStart.value = style?.listStart ?: style?.listLeft
                        homeState.value.listEnd.value = style?.listEnd ?: style?.listRight
                        homeState.value.listItemWidth.value = style?.listItemWidth
                        homeState.value.listItemHeight.value = style?.listItemHeight
                        homeState.value.listItemHorizontalSpace.value = style?.listItemHorizontalSpace
                        homeState.value.listItemVerticalSpace.value = style?.listItemVerticalSpace
                        homeState.value.listItemRoundedCornerRadius.value = style?.listItemRoundedCornerRadius
                    }
                } else {
                    homeState.value.isLoading.value = false
                }
                gson.toJson(model)
            }catch(ex: Exception) {
                // Clearing isLoading on failure lets a later call try again.
                homeState.value.isLoading.value = false
            }
        }
    }

    fun loadHomeState() {
        loadUserInfo()
        loadHomeList()
    }

    fun loadUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The login state defaults to 1; only the value 2 makes the stored xtql be
                // restored before the profile request.
                val loginState = SpRepository.getIntValue("KEY_LOGIN_STATE", 1)
                if (loginState == 2) {
                    // 已登录时把保存的xtql恢复到请求头
                    val xtql = SpRepository.getStringValue("KEY_LOGIN_XTQL", "")
                    LogUtil.log("MainViewModel", "xtql")
                    // With an empty stored xtql the state is reset to 1 and no authorization
                    // header is added here.
                    if (xtql.isEmpty()) {
                        SpRepository.setIntValue("KEY_LOGIN_STATE", 1)
                    } else {
                        val value = "Bearer $xtql"
                        LogUtil.log("MainViewModel", "value set")
                        ApiServiceManager.addHeader("authorization", value)
                        ApiServiceManager.setXTQL(xtql)
                    }
                }
                val response = CSDApiManager.getInstance().getUserInfoApi()
                // A failed response or missing data leaves the current avatar, name and email
                // unchanged.
                if (!response.isSuccess || response.data == null) {
                    return@launch;
                }
                withContext(Dispatchers.Main) {
                    // Null fields become empty strings.
                    homeState.value.userAvatar.value = response.data?.avatar ?: ""
                    homeState.value.userName.value = response.data?.nickName ?: ""
                    homeState.value.userEmail.value = response.data?.email ?: ""
                }
            }catch (ex: Exception) {
                LogUtil.log("MainViewModel", "initUserInfo failed: $ex")
            }
        }
    }

    override fun onCleared() {
        // This pairs with the init block so the bus no longer holds this view model after it is
        // cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onCleared()
    }

    /**
     * Each handler overwrites one field of homeState; with the default thread mode it runs on the
     * thread that posted the event.
     */
    @Subscribe
    fun onEvent(ev: RefreshUserName) {
        homeState.value.userName.value = ev.name
    }

    @Subscribe
    fun onEvent(ev: RefreshAvatar) {
        homeState.value.userAvatar.value = ev.url
    }
}
