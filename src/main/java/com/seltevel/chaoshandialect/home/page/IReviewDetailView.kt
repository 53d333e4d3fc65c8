/*
 * Receives ReviewLevelModel lists and reports submission as in progress, succeeded or failed.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.ReviewLevelModel

interface IReviewDetailView : IMvpView {

    fun updateLevelDatas(datas: List<ReviewLevelModel>)
    fun onSubmitting()
    fun onSubmitSuccess()
    /**
     * Failure overload carrying a message, which may be null.
     */
    fun onSubmitFail(msg: String?)
    fun onSubmitFail()
}
