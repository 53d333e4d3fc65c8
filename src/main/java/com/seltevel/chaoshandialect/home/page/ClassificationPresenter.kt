/*
 * Fetches the full category list in a single request and forwards it to the view. Each
 * loadCategoryData call launches a new request in the presenter's scope. The listener shows
 * loading when the request starts, passes the list on success and reports any error or failure
 * through onLoadFail.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.CategoryModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch
import util.LogUtil

class ClassificationPresenter : BasePresenter<IClassificationView>() {

    companion object {
        private const val EVERY_PAGE_SIZE = 30
    }

    private var mCurPageNum = 1
    private var mHasMore = false

    /**
     * 加载类别数据
     */
    fun loadCategoryData() {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mCategoryAllListener) {
                CSDApiManager.getInstance().categoryAllApi()
            }
        }

    }

    private val mCategoryAllListener = object : HttpRequestListener<List<CategoryModel>> {
        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
        }

        override fun onSuccess(data: List<CategoryModel>) {
            LogUtil.log(TAG, "onSuccess data:$data")
            //有数据
            view?.updateCategoryDatas(data)
            view?.onLoadSuccess()

        }

        override fun onStart() {
            // Unlike the search presenter, this shows the loading state on every request.
            view?.onLoading()
        }

        override fun onSuccess() {
            LogUtil.log(TAG, "onSuccess")
            view?.onLoadSuccess()
        }

    }

}
