/*
 * Gives views default loading-state callbacks, each forwarding to the matching ViewCallbacks
 * notifier with the view itself; all are deprecated in favour of calling ViewCallbacks directly.
 */
package com.seltevel.architecture.mvp

interface IMvpView {

    @Deprecated(message = "使用ViewCallbacks")
    fun onLoading() {
        ViewCallbacks.notifyLoading(this)
    }

    @Deprecated(message = "使用ViewCallbacks")
    fun onLoadSuccess() {
        ViewCallbacks.notifySuccess(this)
    }

    @Deprecated(message = "使用ViewCallbacks")
    fun onLoadEmptyData() {
        ViewCallbacks.notifyEmpty(this)
    }

    @Deprecated(message = "使用ViewCallbacks")
    fun onLoadFail() {
        ViewCallbacks.notifyFail(this)
    }

    @Deprecated(message = "使用ViewCallbacks")
    fun onLoadFail(msg : String?) {
        ViewCallbacks.notifyFailMessage(this, msg)
    }

}
