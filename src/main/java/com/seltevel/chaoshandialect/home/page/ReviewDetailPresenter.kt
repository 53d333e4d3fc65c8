/*
 * Loads a review level's questions and submits the user's answers through two chained requests.
 * loadLevelData fetches the level models, and mReviewLevelListener turns each request outcome into
 * a loading, empty, success or failure state on the view. submitAnswer checks the two submit
 * flags, stores the level id and a copy of the answers, then requests the user info.
 * mUserInfoListener passes the returned user id to doSubmit, which builds the request body from
 * that stored state. The user-info and submit listeners report to the view and clear isSubmitting
 * on error or failure, so the user can retry.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.event.UserAnswerEventModel
import com.seltevel.chaoshandialect.home.model.ReviewLevelModel
import com.seltevel.chaoshandialect.home.model.UserAnswerModel
import com.seltevel.chaoshandialect.home.model.UserAnswerRequestBodyModel
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import com.seltevel.chaoshaodialect.R
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.LogUtil

class ReviewDetailPresenter : BasePresenter<IReviewDetailView>() {

    /**
     * onFailed also shows the server's error message as a toast, besides the failure state.
     */
    private val mReviewLevelListener = object : HttpRequestListener<List<ReviewLevelModel>> {
        override fun onStart() {
            view?.onLoading()
        }

        override fun onSuccess(datas: List<ReviewLevelModel>) {
            view?.onLoadSuccess()
            view?.updateLevelDatas(datas)
            LogUtil.d(TAG, "onSuccess datas:$datas")
        }

        // The success callback without data only ends the loading state and does not update the
        // level data.
        override fun onSuccess() {
            LogUtil.d(TAG, "onSuccess ")
            view?.onLoadSuccess()
        }

        override fun onDataEmpty() {
            view?.onLoadEmptyData()
        }

        override fun onError(e: Throwable) {
            LogUtil.d(TAG, "onError ")
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            LogUtil.d(TAG, "onFailed ")
            view?.onLoadFail()
            ToastUtil.showToast(errorMsg)
        }
    }

    /**
     * Once a submit succeeds, hasSubmit blocks every later submit; isSubmitting drops repeat calls
     * while one is in flight.
     */
    private var hasSubmit = false
    private var isSubmitting = false

    // onStart and onDataEmpty keep the listener's default behaviour
    private val mSubmitListener = object : HttpRequestListener<Void> {
        override fun onSuccess(data: Void) {
            view?.onSubmitSuccess()
        }

        // Clears the in-flight flag and sets hasSubmit, so any later submitAnswer call only shows
        // a toast.
        override fun onSuccess() {
            LogUtil.d(TAG, "onSuccess")
            view?.onSubmitSuccess()
            isSubmitting = false
            hasSubmit = true
        }

        override fun onError(e: Throwable) {
            view?.onSubmitFail()
            isSubmitting = false
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onSubmitFail(errorMsg)
            isSubmitting = false
        }

    }

    // onDataEmpty keeps the listener's default behaviour
    private val mUserInfoListener = object : HttpRequestListener<UserInfoResponseModel> {
        // The submitting state appears as soon as the user-info request starts, because that
        // request is the first step of a submit.
        override fun onStart() {
            view?.onSubmitting()
        }

        // The user id is the only value passed along; the level id and answers come from the
        // fields that submitAnswer set.
        override fun onSuccess(data: UserInfoResponseModel) {
            doSubmit(data.id)
        }

        override fun onSuccess() {
        }

        override fun onError(e: Throwable) {
            view?.onSubmitFail()
            isSubmitting = false
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onSubmitFail(errorMsg)
            isSubmitting = false
        }
    }

    /**
     * Stays -1 until the first submitAnswer call and is read later by doSubmit.
     */
    var mLevelId = -1
    private val mModels = mutableListOf<ReviewLevelModel>()

    fun loadLevelData(levelId: Int) {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mReviewLevelListener) {
                CSDApiManager.getInstance().getReviewLevelApi(levelId)
            }
        }
    }

    /**
     * isSubmitting is checked before hasSubmit. A second tap while a request is pending returns
     * silently, while a tap after a successful submit shows the already-submitted toast.
     */
    fun submitAnswer(levelId: Int, models: List<ReviewLevelModel>) {
        if (isSubmitting) {
            return
        }

        if (hasSubmit) {
            ToastUtil.showToast(R.string.review_has_submit_answer)
            return
        }

        isSubmitting = true
        mLevelId = levelId
        // Copying into mModels means that later changes to the caller's list do not change which
        // answers doSubmit sends.
        mModels.clear()
        mModels.addAll(models)
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mUserInfoListener) {
                CSDApiManager.getInstance().getUserInfoApi()
            }
        }
    }

    private fun doSubmit(userId: String) {
        mPresenterScope.launch {
            // Each model becomes one UserAnswerModel holding its id and userAnswer, in the same
            // order. For example, three models give three answers, and an empty mModels sends an
            // empty answer list.
            val answerModels = mutableListOf<UserAnswerModel>()
            mModels.forEach {
                LogUtil.d(TAG, " id:${it.id} userAnswer:${it.userAnswer}")
                answerModels.add(UserAnswerModel(it.id, it.userAnswer))
            }
            mHttpRequestRepository.executeHttp(mSubmitListener) {
                CSDApiManager.getInstance().submitAnswer(
                    UserAnswerRequestBodyModel(
                        userId, mLevelId, answerModels
                    )
                )
            }
        }
    }
    fun updateUserAnswer(model: UserAnswerEventModel) {

    }
}
