/*
 * Base activity that takes a view binding from the subclass and sets its root as the content view.
 * During onCreate it then calls observeEvent and onInitView, in that order.
 */
package com.seltevel.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import com.seltevel.fragmentation.SupportActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity基类
 */
abstract class BaseActivity<B : ViewBinding> : SupportActivity() {

    protected var mViewBinding: B? = null
    protected val TAG = this.javaClass.simpleName

    abstract fun initViewBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = LayoutInflater.from(this)
        mViewBinding = initViewBinding(layoutInflater)
        setContentView(mViewBinding!!.root)

        // Event observers are registered before the views are initialised, and both run after the
        // content view exists.
        observeEvent()
        onInitView(savedInstanceState)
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
}
