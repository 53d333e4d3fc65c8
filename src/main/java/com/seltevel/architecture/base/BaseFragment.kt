/*
 * Base fragment that wraps a view binding from the subclass inside one lazily created LinearLayout
 * that lasts as long as the fragment. observeEvent runs once in onCreate, onInitView runs each
 * time a view is created, and loadInitData runs the first time SupportVisibilityFragment reports
 * the fragment visible.
 */
package com.seltevel.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<B : ViewBinding> : SupportVisibilityFragment() {

    protected val TAG = this.javaClass.simpleName
    var mViewBinding: B? = null
        protected set

    /**
     * Lazy, so every onCreateView returns the same wrapper, which keeps its identity when the view
     * is created again.
     */
    protected val mRootView: LinearLayout by lazy { LinearLayout(mActivity) }

    abstract fun initViewBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootLinearLayout = mRootView
        // A view created again replaces the old binding root in the reused wrapper.
        rootLinearLayout.removeAllViews()
        mViewBinding = initViewBinding(inflater)
        rootLinearLayout.addView(
            mViewBinding!!.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        return rootLinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so they do not reach views lying beneath this
        // fragment's view.
        view.isClickable = true
        onInitView(savedInstanceState)
    }

    override fun onVisibleFirst() {
        loadInitData()
    }

    /**
     * 初始化事件监听
     */
    open fun observeEvent() {}

    /**
     * 实现化视图
     * @param states Bundle?
     */
    open fun onInitView(states: Bundle?) {}


    /**
     * 可见后立即加载数据
     */
    protected open fun loadInitData() {}

    /**
     * 关闭Activity
     */
    fun finishActivity() {
        mActivity?.finish()
    }
}
