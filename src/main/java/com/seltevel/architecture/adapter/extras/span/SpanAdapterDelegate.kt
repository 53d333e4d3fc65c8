/*
 * Gives a click-capable adapter delegate a span width that SpanDelegationAdapter reads when laying
 * out grid items.
 */
package com.seltevel.architecture.adapter.extras.span

import androidx.recyclerview.widget.RecyclerView
import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate

abstract class SpanAdapterDelegate<T, VH : RecyclerView.ViewHolder> : ClickableAdapterDelegate<T, VH> {

    companion object {
        const val DEFAULT_SPAN_SIZE = 1
    }

    /**
     * Any value other than 1 makes this delegate's items full-span in a staggered grid.
     */
    open var spanSize: Int = DEFAULT_SPAN_SIZE

    constructor()

    constructor(tag: String) : super(tag)

}
