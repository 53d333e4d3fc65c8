package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryIdMode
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

    /**
     * Appends the next page for one category and stops once the server reports no next page.
     */
    fun loadArticleList(categoryId: String, pageSize: Int = 20) {
        // Created once per category and stored, so the paging position persists across calls.
        val dstData = articleCollectionsState.value.categories[categoryId] ?: ArticleListState().also {
            articleCollectionsState.value.categories[categoryId] = it
        }

        if (dstData.isLoading.value) return
        if (!dstData.hasNextPage.value) return
        // Set before launching, so an overlapping call returns at the guard instead of fetching
        // the same page.
        dstData.isLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val data = CSDApiManager.getInstance().getArticleListCategoryByIdApi(
                    ArticleRequestCategoryModel(
                        dstData.pageNumber.intValue,
                        pageSize,
                        ArticleCategoryIdMode(categoryId)
                    )
                )
                val str=gson.toJson(data)
                val list=data.data
                // On failure or null data the page number is unchanged, so the next call retries
                // that page.
                if (data.isSuccess&&list!=null) {
                    withContext(Dispatchers.Main) {
                        dstData.articles.addAll(list.list.map { tmp -> tmp.toArticleModel() })
                        // E.g. after page 3 is appended, the next call requests page 4.
                        dstData.pageNumber.intValue=dstData.pageNumber.intValue + 1
                        dstData.hasNextPage.value = list.hasNextPage
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored; the loading flag is reset below
            }
            dstData.isLoading.value = false
        }
    }
}
