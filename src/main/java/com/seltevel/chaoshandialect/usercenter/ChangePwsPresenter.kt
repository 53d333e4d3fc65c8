/*
 * Sends the new password to the server and reports success back to the view. submitNewPws starts a
 * coroutine in the presenter scope, runs changePWSApi through executeHttp, and hands the outcome
 * to mChangePWSListener.
 */
package com.seltevel.chaoshandialect.usercenter

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.repository.CSDApiManager
import kotlinx.coroutines.launch

/**
 * 用户中心 控制层
 * CSDDialect
 */
class ChangePwsPresenter : BasePresenter<IChangePwsView>() {
    fun submitNewPws(pws: String) {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mChangePWSListener) {
                CSDApiManager.getInstance().changePWSApi(pws)
            }
        }

    }

    private val mChangePWSListener = object : HttpRequestListener<Void> {
        override fun onError(e: Throwable) {
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
        }

        // Both success callbacks notify the view; the safe call skips this when no view is
        // attached.
        override fun onSuccess() {
            view?.changePwsSuccess()
        }

        override fun onSuccess(data: Void) {
            view?.changePwsSuccess()
        }
    }
}
