/*
 * Runs a paged search inside one category and hands each page of results to the view.
 * loadSearchCategoryData stores the category id and search text, then launches a request for the
 * current page. The shared listener reports the outcome to the view. After a success it moves the
 * page counter forward when the server says another page exists. loadMoreData reuses the stored id
 * and text, so it only fetches after a search has succeeded with more pages left.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.SearchCategoryResponseModel
import com.seltevel.chaoshandialect.home.model.SearchCategoryRequestModel
import com.seltevel.chaoshandialect.home.model.SearchConditionModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch
import util.LogUtil

class ClassifcationSearchPresenter : BasePresenter<IClassifcationSearchView>() {

    companion object {
        private const val EVERY_PAGE_SIZE = 30
    }

    private var mCategoryId = 0
    /**
     * Page numbers start at 1. The value is sent as the page of the next request and only changes
     * through a reset or a successful response.
     */
    internal var mCurPageNum = 1
    private var mHasMore = false
    private var mSearchContent = ""

    fun loadMoreData() {
        // mHasMore starts false and only a successful response sets it true, so calling this
        // before any search does nothing.
        if (mHasMore) {
            loadSearchCategoryData(mCategoryId, mSearchContent, false)
        }
    }

    /**
     * 加载搜索数据
     */
    fun loadSearchCategoryData(id: Int, searchContent: String, isUserSearch: Boolean) {
        // A new user search restarts at page 1, so onStart shows the loading state again.
        if (isUserSearch) {
            mCurPageNum = 1
            mHasMore = false
        }
        mCategoryId = id
        mSearchContent = searchContent
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mSearchCategoryListener) {
                CSDApiManager.getInstance().searchByCategory(
                    SearchCategoryRequestModel(
                        mCurPageNum,
                        EVERY_PAGE_SIZE,
                        SearchConditionModel(id, searchContent)
                    )
                )
            }
        }

    }

    private val mSearchCategoryListener = object : HttpRequestListener<SearchCategoryResponseModel> {
        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
        }

        override fun onSuccess(data: SearchCategoryResponseModel) {
            LogUtil.log(TAG, "onSuccess data:$data")
            //有数据
            view?.updateSearchDatas(data.list)
            view?.onLoadSuccess()
            // The page counter moves only on success. If page 1 returns hasNextPage true, the next
            // loadMoreData asks for page 2; after a failure the same page is requested again.
            mHasMore = data.hasNextPage
            if (mHasMore) {
                mCurPageNum++
            }
        }

        override fun onStart() {
            // The loading state is shown only for the first page, so load-more requests leave the
            // screen as it is.
            if (mCurPageNum == 1) {
                view?.onLoading()
            }
        }

        override fun onSuccess() {
            LogUtil.log(TAG, "onSuccess")
            view?.onLoadSuccess()
        }

    }

}
