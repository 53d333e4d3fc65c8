/*
 * Same data binding flow as BindingAdapterDelegate, but built on SpanAdapterDelegate. The layout
 * from getLayoutRes is inflated into a binding kept in a BindingViewHolder. Each bind runs the
 * parent's binding first, then setVariable copies the item in and pending bindings are executed
 * immediately.
 */
package com.seltevel.architecture.adapter.extras.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.seltevel.architecture.adapter.extras.span.SpanAdapterDelegate

/**
 * DataBinding的适配器的代理类
 */
abstract class BindingSpanAdapterDelegate<T> : SpanAdapterDelegate<T, BindingViewHolder> {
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
        // The parent's binding runs before the item's values are applied to the binding.
        super.onBindViewHolder(holder, position, item)

        // 设置数据
        setVariable(holder.getBinding(), item, position)
        // 刷新并且立即执行
        holder.getBinding<ViewDataBinding>().executePendingBindings()
    }

    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, since RecyclerView adds the returned holder's
        // view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), parent, false)

        // 获取到View
        val itemView: View = binding.root

        // 构建VH
        val holder = BindingViewHolder(itemView)
        holder.setBinding(binding)
        return holder
    }
}
