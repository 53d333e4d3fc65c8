/*
 * Request outcome callbacks; onStart and onDataEmpty default to notifying RequestNotifier.
 */
package com.seltevel.architecture.http

interface HttpRequestListener<T> {

    fun onStart() {
        RequestNotifier.notifyStart(this)
    }

    fun onFailed(errorCode: Int?, errorMsg: String?)

    fun onError(e: Throwable)

    fun onSuccess(data: T)

    fun onSuccess()

    fun onDataEmpty() {
        RequestNotifier.notifyFinish(this)
    }

}
