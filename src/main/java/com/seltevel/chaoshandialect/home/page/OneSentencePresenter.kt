/*
 * Fetches pages of sentences from the API for the fragment and keeps track of the next page
 * number, the category id and whether more pages exist. Both loading methods start a request in
 * the presenter scope, and one shared listener turns each result into view callbacks. After a
 * successful page, mCurPageNum advances only when the response reports a next page.
 * loadMoreOneSentenceData relies on that same flag, stored in mHasMore, to decide whether to
 * request at all.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.OneSentenceResponseModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.LogUtil

class OneSentencePresenter : BasePresenter<IOneSentenceView>() {

    /**
     * Stays 0 until a positive id arrives. It is sent with every request, so later calls made
     * without an id keep the same category.
     */
    private var mCategoryId = 0
    private var mHasMore: Boolean = false

    companion object {
        private const val EVERY_PAGE_SIZE = 30
    }

    private var mCurPageNum: Int = 1


    private val mOneSentenceListener =
            object : HttpRequestListener<OneSentenceResponseModel> {
                override fun onError(e: Throwable) {
                    getView()?.onLoadFail()
                }

                // Example: page 1 with hasNextPage true moves mCurPageNum to 2. A last page leaves
                // the number unchanged and sets mHasMore to false, so further load-more calls send
                // nothing.
                override fun onSuccess(data: OneSentenceResponseModel) {
                    LogUtil.log(TAG, "onSuccess data:$data data.hasNextPage:${data.hasNextPage}")
                    getView()?.onUpdateData(data.list)
                    getView()?.onLoadSuccess()
                    mHasMore = data.hasNextPage
                    if (data.hasNextPage) {
                        mCurPageNum++
                    }
                }

                override fun onSuccess() {
                    LogUtil.log(TAG, "onSuccess ")
                    getView()?.onLoadSuccess()
                }

                // Business failures also show the server message as a toast, while onError only
                // reports the failure to the view.
                override fun onFailed(errorCode: Int?, errorMsg: String?) {
                    getView()?.onLoadFail()
                    ToastUtil.show(errorMsg)
                }

                override fun onStart() {
                    // Only show the loading state for the first page
                    if (mCurPageNum <= 1) {
                        getView()?.onLoading()
                    }
                }

                override fun onDataEmpty() {
                    getView()?.onLoadSuccess()
                }

            }

    fun loadMoreOneSentenceData() {
        if (mHasMore) {
            loadOneSentenceData()
        }
    }

    /**
     * A categoryId of 0 or less keeps the stored category, which lets load-more calls leave it
     * out.
     */
    fun loadOneSentenceData(categoryId: Int = 0) {
        if (categoryId > 0) {
            mCategoryId = categoryId
        }
        LogUtil.log(TAG, "loadOneSentenceData")
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mOneSentenceListener) {
                CSDApiManager.getInstance().oneSentenceApi(mCurPageNum, EVERY_PAGE_SIZE, mCategoryId)
            }
        }
    }

    fun reset() {
        // After reset the next request asks for the first page again, and onStart shows the
        // loading state again.
        mCurPageNum = 1
        mCategoryId = 0
        mHasMore = false
    }
}
