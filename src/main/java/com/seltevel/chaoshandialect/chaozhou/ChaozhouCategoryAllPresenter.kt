/*
 * Fetches the full article category list and reports each stage of the request to the attached
 * view. initData launches the call in mPresenterScope through mHttpRequestRepository. The shared
 * listener turns the start, failure, error and success callbacks into view calls.
 */
package com.seltevel.chaoshandialect.chaozhou

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch
import util.LogUtil

class ChaozhouCategoryAllPresenter : BasePresenter<IChaozhouCategoryAllView>() {

    /**
     * Records whether the current request came from a pull-to-refresh; onStart reads it and skips
     * onLoading for refreshes.
     */
    private var isrefresh = false

    // 文章分类列表请求监听事件
    private val mArticleListCategoryListener = object : HttpRequestListener<List<ArticleCategoryAllResponseModel>> {
        override fun onError(e: Throwable) {
            view?.run {
                onLoadFail()
            }
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.run {
                onLoadFail(errorMsg)
            }
        }

        override fun onStart() {
            if (!isrefresh) view?.run { onLoading() }
        }

        /** 请求成功，更新分类列表 */
        override fun onSuccess(data: List<ArticleCategoryAllResponseModel>) {
            LogUtil.log(TAG, "onSuccess data size:${data.size}")
            // updateCategoryList runs before onLoadSuccess, and both are skipped when no view is
            // attached.
            view?.run { updateCategoryList(data) }
            view?.run { onLoadSuccess() }
        }

        override fun onSuccess() {
            view?.run { onLoadSuccess() }
        }

    }


    fun initData(isrefresh:Boolean = false){
        this.isrefresh = isrefresh

        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(
                listener = mArticleListCategoryListener
            ) {
                CSDApiManager.getInstance().getArticleCategoryAll()
            }
        }
    }

}
