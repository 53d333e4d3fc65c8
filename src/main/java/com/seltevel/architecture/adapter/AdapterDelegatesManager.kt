/*
 * Routes RecyclerView adapter callbacks to per-item-type delegates. addDelegate reads a delegate's
 * first generic type argument, joins it with an optional tag into a key, and stores both delegate
 * and key under one view type. getItemViewType rebuilds that key from an item, unwrapping ItemData
 * into its data and tag, and returns the view type of the first matching delegate that accepts it.
 * Every other callback finds its delegate by the holder's view type, falling back to
 * fallbackDelegate for unregistered types, so delegates must be added before items are typed.
 */
package com.seltevel.architecture.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType
import util.LogUtil

/**
 * @param hasConsistItemType 数据类型是否有一致性，对于list中数据类型差异性比较大，无法达成一致性需要设置为false
 */
class AdapterDelegatesManager(private val hasConsistItemType: Boolean) {
    /**
     * 记录某个viewType对应的数据类型
     */
    private val viewTypeToItemDataType = SparseArray<String>()

    /**
     * Holds the same keys as viewTypeToItemDataType because addDelegate puts into both under one
     * view type, so an index into one array addresses the same entry in the other.
     */
    private val delegates = SparseArrayCompat<AdapterDelegate<Any, RecyclerView.ViewHolder>>()

    /**
     * For String with tag "" the key is "java.lang.String"; with tag "header" it is
     * "java.lang.String:header".
     */
    private val typeWithTag : (Class<*>,String)->String = {clazz,tag->
        if (tag.isEmpty()) clazz.name else "${clazz.name}:${tag}"
    }

    private val targetItem:(Any)->Any = {
        if(it is ItemData)it.data else it
    }

    private val targetTag : (Any)->String = {
        if(it is ItemData)it.tag else ""
    }

    private var fallbackDelegate: AdapterDelegate<Any, RecyclerView.ViewHolder>? = null

    fun setFallbackDelegate(delegate: AdapterDelegate<Any, RecyclerView.ViewHolder>?) {
        fallbackDelegate = delegate
    }

    fun getFallbackDelegate(): AdapterDelegate<Any, RecyclerView.ViewHolder>? {
        return fallbackDelegate
    }

    fun addDelegate(delegate: AdapterDelegate<*, *>,tag:String=""): AdapterDelegatesManager {
        val itemType = delegate::class.java.genericSuperclass
        try {
            // Works only when the delegate's class directly extends a parameterized type whose
            // first argument is a plain class; any cast failure ends up as the
            // IllegalArgumentException below.
            val clazz = (itemType as ParameterizedType).actualTypeArguments[0] as Class<*>
            val key =  typeWithTag(clazz, tag)
            // Without consistent types, view types are 0, 1, 2 in the order delegates are added;
            // with them, a delegate reporting an already used view type replaces the earlier one.
            val viewType = if (hasConsistItemType) delegate.getItemViewType() else delegates.size()
            LogUtil.log("AdapterDelegatesManager","viewType:$viewType")
            delegates.put(viewType, delegate as AdapterDelegate<Any, RecyclerView.ViewHolder>)
            viewTypeToItemDataType.put(viewType,key)
        }catch (e:Exception){
            throw IllegalArgumentException("Please set the correct generic parameters on ${delegate::class.java.name}.")
        }
        return this
    }

    fun getDelegate(viewType: Int): AdapterDelegate<Any, RecyclerView.ViewHolder>? {
        return delegates.get(viewType) ?: fallbackDelegate
    }

    fun getDelegateViewType(delegate: AdapterDelegate<*, *>): Int {
        val indexInDelegates = delegates.indexOfValue(delegate as AdapterDelegate<Any, RecyclerView.ViewHolder>)
        // Returns -1 when the delegate was never added.
        return if (indexInDelegates >= 0) delegates.keyAt(indexInDelegates) else -1
    }

    private fun indexesOfValue(array: SparseArray<String>,value:String): MutableList<Int> {
        val indexList = mutableListOf<Int>()
        val size = array.size()
        for (index in 0 until size) {
            if(value == array.valueAt(index)){
                indexList.add(index)
            }
        }
        return indexList
    }

    fun getItemViewType(item: Any, position: Int): Int {
        val clazz = targetItem(item)::class.java
        val tag = targetTag(item)
        val key = typeWithTag(clazz, tag)
        // Several delegates can share a key, for example two delegates for the same class told
        // apart by isForViewType.
        val keys = indexesOfValue(viewTypeToItemDataType, key)
        for (index in keys) {
            // Reads by index, not key, relying on both sparse arrays holding identical keys.
            val delegate = delegates.valueAt(index)
            if (delegate != null) {
                // The delegate's own tag must also equal the item's tag, not only the tag it was
                // registered with.
                if (delegate.getTag() == tag) {
                     if (delegate.isForViewType(targetItem(item), position)) {
                         // When types are not consistent, index equals the key, since keys were
                         // assigned as 0, 1, 2 in order.
                         return if(hasConsistItemType) delegate.getItemViewType() else index
                     }
                }
            }
        }
        // With no match and no fallback, the item cannot be displayed, so typing fails here.
        if (fallbackDelegate == null) {
            throw NullPointerException("No AdapterDelegate added that matches position = $position item = ${targetItem(item)} in data source.")
        }
        // One more than the largest registered key is not a registered key, so getDelegate
        // returns the fallback delegate for it.
        return if (delegates.size() == 0) 0 else delegates.keyAt(delegates.size() - 1) + 1
    }


    //attached/detached
    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val size = delegates.size()
        for (i in 0 until size) {
            // Same entry as valueAt(i); every registered delegate is notified in key order.
            val delegate = delegates.get(delegates.keyAt(i))
            delegate?.onAttachedToRecyclerView(recyclerView)
        }
    }

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, item: Any) {
        val viewType = viewHolder.itemViewType
        val delegate = getDelegate(viewType)
        if (delegate == null) {
            throw NullPointerException("No delegate found for item at position = $position for viewType = $viewType")
        }
        // Delegates always receive the unwrapped data, never the ItemData wrapper.
        delegate.onBindViewHolder(viewHolder, position, targetItem(item))
    }

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>, item: Any) {
        val viewType = viewHolder.itemViewType
        val delegate = getDelegate(viewType)
        if (delegate == null) {
            throw NullPointerException("No delegate found for item at position = $position for viewType = $viewType")
        }
        delegate.onBindViewHolder(viewHolder, position, payloads, targetItem(item))
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = getDelegate(viewType)
            ?: throw NullPointerException("No AdapterDelegate added for ViewType $viewType")
        // Fails loudly, because RecyclerView needs a holder for every created view type.
        val viewHolder = delegate.onCreateViewHolder(parent)
            ?: throw NullPointerException("ViewHolder returned from AdapterDelegate ${delegate.javaClass} for ViewType = $viewType is null!")
        return viewHolder
    }

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        val size = delegates.size()
        for (i in 0 until size) {
            val delegate = delegates.get(delegates.keyAt(i))
            delegate?.onDetachedFromRecyclerView(recyclerView)
        }
    }

    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val delegate = getDelegate(holder.itemViewType)
        // An unknown view type with no fallback reports false, so the view is not kept.
        return delegate?.onFailedToRecycleView(holder) == true
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val delegate = getDelegate(holder.itemViewType)
        delegate?.onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val delegate = getDelegate(holder.itemViewType)
        delegate?.onViewDetachedFromWindow(holder)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val delegate = getDelegate(holder.itemViewType)
        delegate?.onViewRecycled(holder)
    }
}
