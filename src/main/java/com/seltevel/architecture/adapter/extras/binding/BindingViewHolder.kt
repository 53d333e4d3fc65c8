/*
 * ViewHolder that carries its item view's data binding, set after inflation.
 */
package com.seltevel.architecture.adapter.extras.binding

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * BindingViewHolder
 */
class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ViewDataBinding? = null

    /**
     * The cast is unchecked: setBinding must be called first, and a wrong T fails only where the
     * caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T {
        return binding as T
    }

    fun setBinding(binding: ViewDataBinding) {
        this.binding = binding
    }
}
