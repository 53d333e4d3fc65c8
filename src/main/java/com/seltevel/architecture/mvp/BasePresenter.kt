/*
 * Holds a presenter's view weakly and tracks attach, reattach and lifecycle flags that decide
 * which callbacks run. attachView and reattachView store a new WeakReference, clear isDetach and
 * route through onAttach to onAttachView or onReattachView. detachView drops the reference and
 * sets isDetach only after onDetachView has run. resume calls onPreResume and onResume only while
 * attached and visible, and pause skips repeat calls through mPaused. getPresenterClass reads a
 * view class's generic superclass to find its presenter type.
 */
package com.seltevel.architecture.mvp

import android.os.Bundle
import com.seltevel.architecture.http.HttpRequestRepository
import com.seltevel.architecture.utils.AppContext
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class BasePresenter<V : IMvpView> : Presenter<V>() {

    /**
     * Tag做日志打印使用
     */
    val TAG: String = this::class.java.simpleName


    /**
     * 是否detach
     */
    var isDetach = true
        private set

    /**
     * 是否重新attach
     */
    var isReattach: Boolean = false
        private set

    /**
     * 全局app context
     */
    val globalContext = AppContext.get()

    /**
     * 视图对象
     */
    private var mView: WeakReference<V>? = null

    var id: String? = null

    private var mResumed = false
    private var mPaused = false
    private var mStopped = false
    private var mStateSaved = false

    /**
     * 网络请求
     */
    val mHttpRequestRepository: HttpRequestRepository by lazy {
        HttpRequestRepository()
    }

    companion object {
        @JvmStatic
        fun <V : IMvpView, P : BasePresenter<V>> getPresenterClass(viewClass: Class<*>): Class<P>? {
            // Only the direct superclass is read, so a view class whose superclass is not
            // parameterized yields null.
            val genericSuperclass = viewClass.genericSuperclass as? ParameterizedType
            // The second type argument is taken as the presenter, so the superclass must declare
            // at least two.
            val presenterClass = genericSuperclass?.actualTypeArguments?.get(1)

            presenterClass?.let {presenterClass->
                if (presenterClass is Class<*>) {
                    return presenterClass as Class<P>
                } else {
                    // For example, a presenter argument written as SomePresenter<T> arrives as a
                    // ParameterizedType rather than a Class, so it lands here.
                    throw IllegalArgumentException(
                        "The View's presenter class must not be parameterized.")
                }
            }

            return null
        }
    }

    /**
     * view被attach的时候调用，通常这里来启动异步请求等
     */
    fun attachView(view : V) {
        mView = WeakReference(view)
        isReattach = false
        isDetach = false

        onAttach(view, false)
    }

    /**
     * A cached presenter gets a new view
     */
    fun reattachView(view : V) {
        mView = WeakReference(view)
        isReattach = true
        isDetach = false

        onAttach(view, true)
    }

    open fun onAttach(view : V, reattach : Boolean) {
        if (reattach) {
            onReattachView(view)
        } else {
            onAttachView(view)
        }
    }

    open fun onDestroy() {}

    fun destroy() {
        onDestroy()
    }

    fun detachView(finishing : Boolean) {
        if (finishing) {
            // The view must still be attached when finishing is true, because the reference is
            // read before it is cleared below.
            onViewFinishing(mView!!.get())
        }

        mView = null

        isReattach = false
        onDetachView()
        // Overrides of onDetachView still see isDetach as false.
        isDetach = true
    }

    open fun onDetachView() {}

    fun onAttachView(view : V) {}

    open fun onReattachView(view : V) {}

    protected open fun onViewFinishing(view: V?) {}

    override fun getView(): V? = mView?.get()

    open fun onCreate(args: Bundle?, states: Bundle?) {}

    open fun onResume() {}

    protected fun onPreResume() {}

    fun resume(isVisibleToUser: Boolean) {
        setStateSaved(false)
        // For example, resume(true) before any attachView does nothing beyond the saved-state
        // reset, since isDetach starts true.
        if (isVisibleToUser && !isDetach) {
            mResumed = true
            onPreResume()
            onResume()
            // Clearing mPaused lets the next pause() run; repeated resume calls invoke onResume
            // each time, as mResumed is not checked.
            mPaused = false
        }
    }

    open fun onPause() {

    }

    fun pause() {
        if (mPaused) {
            return
        }
        mResumed = false
        onPause()
        mPaused = true
    }

    open fun onStart() {}

    fun start() {
        setStateSaved(false)
        onStart()
        mStopped = false
    }

    open fun onStop() {}

    fun stop() {
        onStop()
        mStopped = true
    }

    fun setStateSaved(stateSaved: Boolean) {
        mStateSaved = stateSaved
    }

}
