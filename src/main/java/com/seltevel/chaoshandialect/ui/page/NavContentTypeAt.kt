package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.home.model.HomeEntry

private class NavContentTypeAt(
    private val contentType: Function1<HomeEntry, Any?>,
    private val items: List<HomeEntry>,
) : Function1<Int, Any?> {
    /**
     * Looks up items[index], then applies contentType; index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
