/*
 * Loads one category's articles page by page and hands each page to the view. initData stores the
 * category id and launches a request on the presenter scope with the current page number and a
 * fixed page size. The shared listener passes results to the view, records whether a next page
 * exists and advances the page number only then. loadMoreData repeats the request for the stored
 * id only while more pages remain, so initData must run first.
 */
package com.seltevel.chaoshandialect.chaozhou

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryIdModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestCategoryModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch

class ChaozhouPresenter : BasePresenter<IChaozhouView>() {

    companion object {
        private const val PAGE_SIZE = 100
    }

    private var mCategoryId: String = ""
    /**
     * Starts at 1 and is never reset here, so calling initData again requests the current page
     * rather than page 1.
     */
    var mCurPageNum: Int = 1
    private var hasMore: Boolean = false

    private val mArticleListener = object : HttpRequestListener<ArticleCategoryResponseModel> {
        override fun onStart() {
            // Only the first page shows the loading state
            if (mCurPageNum == 1) {
                view?.onLoading()
            }
        }

        override fun onSuccess(data: ArticleCategoryResponseModel) {
            view?.updateArticleDatas(data.list)
            view?.onLoadSuccess()
            hasMore = data.hasNextPage
            // Example: page 1 returns hasNextPage true, so the counter becomes 2 and the next
            // loadMoreData asks for page 2. When it is false, the counter stays put and hasMore
            // blocks further loads.
            if (data.hasNextPage) {
                mCurPageNum++
            }
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail(errorMsg)
        }

        override fun onSuccess() {
            view?.onLoadSuccess()
        }

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

    }

    fun initData(id: String) {
        mCategoryId = id
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mArticleListener) {
                CSDApiManager.getInstance().getArticleListCategoryByIdApi(
                    ArticleRequestCategoryModel(
                        mCurPageNum,
                        PAGE_SIZE,
                        ArticleCategoryIdModel(id)
                    )
                )
            }
        }
    }

    fun loadMoreData() {
        if (hasMore) {
            initData(mCategoryId)
        }
    }

}
