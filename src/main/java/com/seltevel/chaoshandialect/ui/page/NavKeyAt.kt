/*
 * Turns a per-entry key function into an index-based one via items[idx]; a bad index throws.
 */
package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.home.model.HomeEntry

private class NavKeyAt(
    private val key: Function1<HomeEntry, Any?>,
    private val items: List<HomeEntry>,
) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? = key(items[idx])
}
