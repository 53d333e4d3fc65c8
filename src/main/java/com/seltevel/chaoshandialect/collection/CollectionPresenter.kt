/*
 * Loads collection items over HTTP one page at a time in the presenter's coroutine scope and
 * passes each page to ICollectionView. The fragment sets mCurPageNum back to 1 before a fresh
 * load. Each successful response stores hasNextPage in hasMore, which gates loadMoreDatas, and
 * moves the page number forward only when more pages exist. Failures and errors go to onLoadFail.
 */
package com.seltevel.chaoshandialect.collection

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.collection.model.CollectionListRequestModel
import com.seltevel.chaoshandialect.collection.model.CollectionListResponseModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch

class CollectionPresenter : BasePresenter<ICollectionView>() {

    /**
     * This stays false until a response reports a next page, so loadMoreDatas does nothing before
     * the first success.
     */
    private var hasMore = false
    var mCurPageNum = 1

    fun loadCollectionDatas() {

        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mCollectionListener, block = {
                CSDApiManager.getInstance().getCollectionApi(
                    CollectionListRequestModel(
                        mCurPageNum,
                        EVERY_PAGE_SIZE
                    )
                )
            })
        }
    }

    fun loadMoreDatas() {
        if (hasMore) {
            loadCollectionDatas()
        }
    }

    private val mCollectionListener =
        object : HttpRequestListener<CollectionListResponseModel> {

            // The view gets the items before the counter moves. Example: page 1 with hasNextPage
            // true leaves mCurPageNum at 2. On a last page the number stays unchanged.
            override fun onSuccess(data: CollectionListResponseModel) {
                view?.onUpdateData(data.list)
                view?.onLoadSuccess()
                hasMore = data.hasNextPage
                if (data.hasNextPage) mCurPageNum += 1
            }

            override fun onStart() {
                // Only a first-page request shows the loading state. Later pages load without it.
                if (mCurPageNum == 1) {
                    view?.onLoading()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
            }

            override fun onSuccess() {
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                view?.onLoadFail(errorMsg)
            }

            override fun onError(e: Throwable) {
                view?.onLoadFail()
            }
        }

    companion object {
        /**
         * Number of items requested per page.
         */
        private const val EVERY_PAGE_SIZE = 30
    }

}
