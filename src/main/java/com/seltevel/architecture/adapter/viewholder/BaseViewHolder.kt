package com.seltevel.architecture.adapter.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** A ViewHolder that finds its item's child views by id, once each. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T {
        val view = views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }
        return view as T
    }
}
