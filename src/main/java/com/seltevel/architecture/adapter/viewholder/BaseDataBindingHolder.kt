/*
 * Binds the item view to its generated data binding once, when the holder is created, for adapters
 * that use DataBinding layouts.
 */
package com.seltevel.architecture.adapter.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * DataBinding支持的通用ViewHolder
 */
class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {

    val dataBinding: BD? = DataBindingUtil.bind<BD>(view)
}
