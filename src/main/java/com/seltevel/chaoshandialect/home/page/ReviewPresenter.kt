/*
 * Loads the review home data in two chained requests. loadUserInfo fetches the user's study level,
 * and its success handler stores that level and then starts loadReviewDatas. From the review
 * response, the rank list goes straight to the view, while each level is first marked enabled or
 * disabled using the stored level. Both requests run in mPresenterScope through
 * mHttpRequestRepository, and view is reached with safe calls.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.ReviewHomeResponseModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import kotlinx.coroutines.launch
import util.handleErrorCode

class ReviewPresenter : BasePresenter<IReviewView>() {

    /**
     * The user's study level, overwritten on each user-info success; it stays 1 until the first
     * success.
     */
    private var mLevel = 1

    // 首次加载标志
    private var isFirstTime: Boolean = true

    private val mUserInfoListener = object : HttpRequestListener<UserInfoResponseModel> {
        override fun onSuccess() {
            view?.onLoadSuccess()
        }

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
        }

        override fun onStart() {
            // Only the first user-info request of this presenter shows the loading state; later
            // reloads from onVisible run without it.
            if (isFirstTime) {
                isFirstTime = false
                view?.onLoading()
            }
        }

        override fun onSuccess(data: UserInfoResponseModel) {
            mLevel = data.studyLevelId.toInt()

            loadReviewDatas()
        }
    }

    private val mReviewDataListener = object : HttpRequestListener<ReviewHomeResponseModel> {
        override fun onSuccess() {
            view?.onLoadSuccess()
        }

        override fun onDataEmpty() {
            view?.onLoadEmptyData()
        }

        override fun onStart() {
        }

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()

            errorCode.handleErrorCode()
        }

        override fun onSuccess(data: ReviewHomeResponseModel) {
            view?.onLoadSuccess()

            view?.updateUserRankDatas(data.userRankList)

            for ((index, item) in data.levelList.withIndex()) {
                // Index i is enabled while i <= mLevel: with mLevel 1, indexes 0 and 1 are enabled
                // and index 2 onward are disabled.
                item.enable = mLevel >= index
            }
            view?.updateLevelDatas(data.levelList)
        }
    }

    fun loadReviewDatas() {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(
                listener = mReviewDataListener,
                block = { CSDApiManager.getInstance().getReviewHomeApi() }
            )
        }
    }

    fun loadUserInfo() {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(
                listener = mUserInfoListener,
                block = { CSDApiManager.getInstance().getUserInfoApi() }
            )
        }
    }
}
