/*
 * Sizes grid items from the delegate that owns each view type. When attached to a
 * GridLayoutManager, it installs a span lookup that returns a SpanAdapterDelegate's spanSize, or
 * the full span count for any other delegate. In a staggered grid, each attached view is made
 * full-span unless its delegate is a SpanAdapterDelegate with span size 1.
 */
package com.seltevel.architecture.adapter.extras.span

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.seltevel.architecture.adapter.DelegationAdapter

open class SpanDelegationAdapter @JvmOverloads constructor(hasConsistItemType: Boolean = false) : DelegationAdapter(hasConsistItemType) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        // Other layout managers get no lookup, so spanSize has no effect there.
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapterDelegate =
                        delegatesManager.getDelegate(getItemViewType(position))
                    if (adapterDelegate != null && adapterDelegate is SpanAdapterDelegate<*, *>) {
                        return adapterDelegate.spanSize
                    }

                    // 非SpanAdapterDelegate占满整行
                    return layoutManager.spanCount
                }
            })
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val adapterDelegate = delegatesManager.getDelegate(holder.itemViewType)
            if (adapterDelegate != null && adapterDelegate is SpanAdapterDelegate<*, *>) {
                // A staggered grid only knows one column or the whole row, so any span size other
                // than 1, for example 2, becomes full-span.
                lp.isFullSpan = adapterDelegate.spanSize != SpanAdapterDelegate.DEFAULT_SPAN_SIZE
            } else {
                lp.isFullSpan = true
            }
        }
    }
}
