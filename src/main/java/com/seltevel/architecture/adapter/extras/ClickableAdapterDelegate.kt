/*
 * Base delegate that makes item views clickable and long-clickable. On each bind, it stores the
 * holder and item on the view as tags and registers itself as that view's listener. When an event
 * fires, it reads the tags back, finds the current position and checks clickable or longClickable
 * again. Plain clicks are throttled by a timestamp kept as another tag on the view.
 */
package com.seltevel.architecture.adapter.extras

import android.os.SystemClock
import android.view.View

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

import com.seltevel.architecture.R
import com.seltevel.architecture.adapter.AdapterDelegate

/**
 * 可点击的ItemView
 */
@Suppress("UNCHECKED_CAST")
abstract class ClickableAdapterDelegate<T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T, VH>,
    View.OnClickListener, View.OnLongClickListener {
    @Suppress("unused")
    constructor() : super()
    @Suppress("unused")
    constructor(tag: String) : super(tag)

    /**
     * 快速点击间隔时间，单位MS
     */
    @Suppress("SameReturnValue")
    open fun quickClickInterval(): Long {
        // Minimum gap, in uptime milliseconds, between two accepted clicks. The timestamp is
        // stored per view, so rows don't throttle each other.
        return 500L
    }

    /**
     * 获取VH位置
     */
    @Suppress("SameReturnValue")
    private fun getPosition(holder: VH): Int {
        // Uses the live adapter position rather than the one passed at bind time, so handlers see
        // where the item is now. It is NO_POSITION once the holder no longer maps to an item.
        return holder.adapterPosition
    }

    /**
     * 当前位置是否可以点击
     */
    open fun clickable(position: Int): Boolean {
        return true
    }

    /**
     * 当前位置是否可以长按点击
     */
    open fun longClickable(position: Int): Boolean {
        return true
    }

    // 绑定数据
    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int, item: T) {
        if (clickable(position) || longClickable(position)) {
            // The tags are how onClick and onLongClick recover the holder and item, since this one
            // listener instance is shared by every view.
            holder.itemView.setTag(R.id.tag_clickable_adapter_delegate_holder, holder)
            holder.itemView.setTag(R.id.tag_clickable_adapter_delegate_data, item)

            if (clickable(position)) {
                holder.itemView.setOnClickListener(this)
            }
            if (longClickable(position)) {
                holder.itemView.setOnLongClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        val holder = view.getTag(R.id.tag_clickable_adapter_delegate_holder) as VH
        val item = view.getTag(R.id.tag_clickable_adapter_delegate_data) as T
        val position = getPosition(holder)
        if (position != RecyclerView.NO_POSITION) {
            // 当前位置可以点击
            if (clickable(position)) {
                // A view that was never clicked has no timestamp and counts as 0.
                val time: Long = view.getTag(R.id.tag_clickable_adapter_delegate_click_time) as Long? ?: 0
                val diff = SystemClock.uptimeMillis() - quickClickInterval()
                // Example with 500 ms: the last click was accepted at 10000 and a tap comes at
                // 10400, so diff is 9900; 10000 < 9900 fails and the tap is dropped. A tap at
                // 10600 gives diff 10100 and passes.
                if (time < diff) {
                    onItemClick(view, item, position)
                    view.setTag(
                        R.id.tag_clickable_adapter_delegate_click_time,
                        SystemClock.uptimeMillis()
                    )
                }
            }
        }
    }

    /**
     * Item的普通点击事件
     */
    @CallSuper
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onItemClick(view: View, item: T, position: Int) {
    }

    @CallSuper
    override fun onLongClick(view: View): Boolean {
        val holder = view.getTag(R.id.tag_clickable_adapter_delegate_holder) as VH
        val item = view.getTag(R.id.tag_clickable_adapter_delegate_data) as T
        val position = getPosition(holder)
        // Returning false tells the framework that the long press was not consumed.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }

        // 当前位置可以长按点击
        return if (longClickable(position)) {
            // 执行长按事件
            onItemLongClick(view, item, position)
        } else {
            false
        }
    }

    /**
     * Item的长按点击事件
     */
    @Suppress("unused")
    open fun onItemLongClick(view: View, item: T, position: Int): Boolean {
        return false
    }
}
