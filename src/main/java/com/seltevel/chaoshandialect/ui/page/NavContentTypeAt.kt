package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.home.model.HomeEntry

private class NavContentTypeAt(
    private val contentType: Function1<HomeEntry, Any?>,
    private val items: List<HomeEntry>,
) : Function1<Int, Any?> {
    /**
     * Looks up items[p1], then applies contentType; p1 must be within items.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
