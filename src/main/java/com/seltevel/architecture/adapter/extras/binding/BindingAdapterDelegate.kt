/*
 * Delegate for rows built with data binding. It inflates the subclass's layout into a binding and
 * keeps it in a BindingViewHolder. On each bind, ClickableAdapterDelegate first wires the
 * listeners, then the subclass copies the item into the binding through setVariable.
 */
package com.seltevel.architecture.adapter.extras.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate

/**
 * DataBinding的适配器的代理类
 */
abstract class BindingAdapterDelegate<T> :
    ClickableAdapterDelegate<T, BindingViewHolder> {
    @Suppress("unused")
    constructor() : super()
    @Suppress("unused")
    constructor(tag: String) : super(tag)

    /**
     * 获取布局文件ID
     *
     * @return 布局文件资源ID
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * 设置视图到XML的数据模型类
     */
    abstract fun setVariable(binding: ViewDataBinding, item: T, position: Int)

    @CallSuper
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: T) {
        // Runs first so the click tags and listeners are in place whatever setVariable does. The
        // executePendingBindings call afterwards applies the new values at once instead of on the
        // next frame, so the row is measured with current data.
        super.onBindViewHolder(holder, position, item)
        // 设置数据
        setVariable(holder.getBinding(), item, position)
        // 刷新并且立即执行
        holder.getBinding<ViewDataBinding>().executePendingBindings()
    }

    @Suppress("NullableProblems")
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the holder's view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), parent, false)

        // 获取到View
        val itemView: View = binding.root

        // 构建VH
        val holder = BindingViewHolder(itemView)
        // The binding is stored before configureViewHolder, which runs once per created holder and
        // before any bind.
        holder.setBinding(binding)
        // VH初始化函数
        @Suppress("LeakingThis")
        configureViewHolder(holder)
        return holder
    }

    /**
     * 配置Holder
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    open fun configureViewHolder(holder: BindingViewHolder) {
    }
}
