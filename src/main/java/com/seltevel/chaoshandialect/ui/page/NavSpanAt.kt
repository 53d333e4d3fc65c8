package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.seltevel.chaoshandialect.home.model.HomeEntry

private class NavSpanAt(
    private val span: Function2<LazyGridItemSpanScope, HomeEntry, GridItemSpan>,
    private val items: List<HomeEntry>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Passes the span scope through unchanged and replaces the index with its entry; an
     * out-of-range index throws.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, items[index])
}
