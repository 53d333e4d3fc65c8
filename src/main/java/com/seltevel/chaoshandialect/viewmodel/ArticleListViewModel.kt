/*
 * Loads paged article lists per category and holds them in Compose state for the UI.
 * loadArticleList finds or creates the category's ArticleListState, refuses overlapping or
 * exhausted loads, then fetches the next page on a background coroutine. Successful pages are
 * appended on the main thread, advancing the page counter and next-page flag, so repeated calls
 * move forward one page at a time.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryIdModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestCategoryModel
import com.seltevel.chaoshandialect.chaozhou.model.toArticleModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.ui.page.ArticleCollectionsState
import com.seltevel.chaoshandialect.ui.page.ArticleListState
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *“潮汕”文章列表
 */
class ArticleListViewModel : ViewModel() {

    val gson=GsonBuilder().create()

    private val _backStack = mutableStateListOf<NavDst>()
    val backStack: SnapshotStateList<NavDst> = _backStack

    val articleCollectionsState = mutableStateOf(ArticleCollectionsState())

    fun loadArticleList(categoryId: String, pageSize: Int = 20) {
        // The first call for a category creates its state and stores it in the map, so later calls
        // reuse the same page counter and article list.
        val listState = articleCollectionsState.value.categories[categoryId] ?: ArticleListState().also {
            articleCollectionsState.value.categories[categoryId] = it
        }

        // Skips while a request is in flight, or once the server has reported no further page.
        if (listState.isLoading.value) return
        if (!listState.hasNextPage.value) return
        listState.isLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = CSDApiManager.getInstance().getArticleListCategoryByIdApi(
                    ArticleRequestCategoryModel(
                        listState.pageNumber.intValue,
                        pageSize,
                        ArticleCategoryIdModel(categoryId)
                    )
                )
                val str=gson.toJson(response)
                val page=response.data
                if (response.isSuccess&&page!=null) {
                    withContext(Dispatchers.Main) {
                        listState.articles.addAll(page.list.map { it.toArticleModel() })
                        // The page number advances only after a successful page, so a failed
                        // request retries the same page on the next call.
                        listState.pageNumber.intValue=listState.pageNumber.intValue + 1
                        listState.hasNextPage.value = page.hasNextPage
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored; the loading flag is reset below
            }
            listState.isLoading.value = false
        }
    }
}
