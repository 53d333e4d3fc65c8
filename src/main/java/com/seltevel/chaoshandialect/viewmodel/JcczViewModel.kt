/*
 * Holds the state for a tabbed article screen: the category list is fetched once, then each
 * category's articles are loaded page by page on request. loadJcczCategories must finish first,
 * because loadJcczCategoryContent finds a category by index and returns early if there is none.
 * Network calls run on Dispatchers.Default inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.seltevel.chaoshandialect.viewmodel

import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryIdModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestCategoryModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JcczViewModel : ViewModel() {
    val gson = GsonBuilder().setPrettyPrinting().create()

    private val _backStack = mutableStateListOf<NavDst>()
    /**
     * The public property is the same list object as the private one, so callers push and pop
     * destinations on it directly.
     */
    val backStack: SnapshotStateList<NavDst> = _backStack



    val jcczState = mutableStateOf(JcczState())

    fun loadJcczCategories() {
        // Categories are fetched only while the list is empty, so a failed or empty response lets
        // a later call try again.
        if (jcczState.value.categories.isNotEmpty()) return
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = CSDApiManager.getInstance().getArticleCategoryAll()
                val json = gson.toJson(response)

                // A null data field ends the coroutine and leaves the state unchanged.
                val categories = response.data ?: return@launch

                // The snapshot list that Compose observes is only changed on the main thread.
                withContext(Dispatchers.Main) {
                    jcczState.value.categories.clear()
                    jcczState.value.categories.addAll(categories.map { category ->
                        JcczPageContentState(category, mutableStateListOf())
                    })
                }
            } catch (e: Exception) {
                Log.e("JcczViewModel", "/articleCategory/all ......ERROR", e)
            }
        }
    }

    fun loadJcczCategoryContent(index: Int, pageSize: Int = 20) {
        val categoryState = jcczState.value.categories.getOrNull(index) ?: return
        // Skips the call while a request for this category is still running, or after the server
        // has reported the last page.
        if (categoryState.isLoading.value) return
        if (!categoryState.hasNextPage.value) return

        // The flag is set before launching, so a second call made right away already sees it.
        categoryState.isLoading.value = true

        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = CSDApiManager.getInstance().getArticleListCategoryByIdApi(
                    ArticleRequestCategoryModel(
                        pageNum = categoryState.loadPageNumber.intValue,
                        pageSize = pageSize,
                        data = ArticleCategoryIdModel(categoryState.category.id)
                    )
                )
                val json = gson.toJson(response)
                val responseModel = response.data

                if (response.isSuccess) {
                    responseModel?.let {
                        // 追加内容
                        categoryState.contentList.addAll(it.list)
                        categoryState.hasNextPage.value = it.hasNextPage
                    }
                    // Next page
                    categoryState.loadPageNumber.intValue++
                } else {
                    Log.d("JcczViewModel", "loadJcczCategoryContent ......FAILED")
                }
            } catch (e: Exception) {
                Log.e("JcczViewModel", "/article/listByCategoryId ......ERROR", e)
            }
            // The flag is cleared after success, failure or an exception. A failed request leaves
            // the page number unchanged, so the next call asks for the same page again.
            categoryState.isLoading.value = false
        }
    }
}
