/*
 * A RecyclerView adapter that keeps a flat list of items and forwards each view-type, create, bind
 * and lifecycle callback to an AdapterDelegatesManager, which picks the delegate. Every
 * position-based call reads the item at that index in dataItems and passes it along. Items are
 * appended in batches with an insertion notification; clearing leaves the notification to the
 * caller.
 */
package com.seltevel.architecture.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose item types are drawn by the added [AdapterDelegate]s.
 */
open class DelegationAdapter @JvmOverloads constructor(hasConsistItemType: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public, so callers can reach the manager directly; the constructor flag is handed to it
     * unchanged.
     */
    val delegatesManager = AdapterDelegatesManager(hasConsistItemType)

    private val dataItems = mutableListOf<Any>()

    /**
     * Returns this so that registrations chain, e.g. adapter.addDelegate(a).addDelegate(b, "tag").
     */
    fun addDelegate(delegate: AdapterDelegate<*, *>, tag: String = ""): DelegationAdapter {
        delegatesManager.addDelegate(delegate, tag)
        return this
    }

    fun addDataItems(items: List<Any>) {
        // start is the size before appending: with 3 items held and 2 added, this notifies the
        // range starting at 3 with count 2, i.e. positions 3 and 4.
        val start = dataItems.size
        dataItems.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /** Empties the data; the caller notifies the change. */
    fun clearData() {
        // Until the caller notifies, RecyclerView may still ask for old positions, and
        // dataItems[position] would throw IndexOutOfBoundsException.
        dataItems.clear()
    }

    override fun getItemCount(): Int = dataItems.size

    /**
     * The manager gets both the item and its position to choose a view type.
     */
    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(dataItems[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(holder, position, dataItems[position])

    /**
     * The payload overload is used for partial rebinds; the item at the same position is passed
     * with the payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(holder, position, payloads, dataItems[position])

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        delegatesManager.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        delegatesManager.onDetachedFromRecyclerView(recyclerView)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        delegatesManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        delegatesManager.onViewDetachedFromWindow(holder)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.onViewRecycled(holder)
}
