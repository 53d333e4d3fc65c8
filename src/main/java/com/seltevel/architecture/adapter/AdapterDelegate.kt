/*
 * Base for renderers that each create and bind ViewHolders for one kind of item. A subclass must
 * implement the three-argument bind; the payload overload falls back to it, and every other hook
 * does nothing by default. isForViewType accepts any item unless it is overridden, and the view
 * type defaults to 0.
 */
package com.seltevel.architecture.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Renders one item type of a [DelegationAdapter]. The tag tells apart delegates for the same item
 * class (see [ItemData]).
 */
abstract class AdapterDelegate<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val mTag: String = ""
) {
    open fun getItemViewType(): Int = 0

    fun getTag(): String = mTag

    /**
     * Returns true by default, so a delegate claims every item unless a subclass narrows this.
     */
    open fun isForViewType(item: T, position: Int): Boolean = true

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, position: Int, item: T)

    open fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>, item: T) {
        onBindViewHolder(holder, position, item)
    }

    open fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    open fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    /**
     * Returning false lets RecyclerView drop a holder that still has transient state instead of
     * recycling it.
     */
    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onViewRecycled(holder: VH) {}
}
