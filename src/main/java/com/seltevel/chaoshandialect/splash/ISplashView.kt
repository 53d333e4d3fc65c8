/*
 * Maps each load-state callback of the splash screen's view contract onto the matching
 * ViewCallbacks helper, passing the view itself, so implementers get default loading, success,
 * failure and empty handling.
 */
package com.seltevel.chaoshandialect.splash

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.architecture.mvp.ViewCallbacks

interface ISplashView : IMvpView {

    override fun onLoading() {
        ViewCallbacks.showLoading(this)
    }

    override fun onLoadSuccess() {
        ViewCallbacks.showSuccess(this)
    }

    override fun onLoadFail() {
        ViewCallbacks.showFail(this)
    }

    override fun onLoadFail(message: String?) {
        ViewCallbacks.showFailMessage(this, message)
    }

    override fun onLoadEmptyData() {
        ViewCallbacks.showEmpty(this)
    }
}
