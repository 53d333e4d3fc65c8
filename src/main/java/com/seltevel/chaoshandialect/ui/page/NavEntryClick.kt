package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.home.model.HomeEntry

/**
 * Click handler for one tile of the category navigator grid; passes the
 * tile's entry on to [onClickItem].
 */
internal class NavEntryClick(
    private val entry: HomeEntry,
    private val onClickItem: (HomeEntry) -> kotlin.Unit,
) : Function0<kotlin.Unit> {
    /**
     * Each tap calls onClickItem with the entry captured at construction.
     */
    override fun invoke() {
        onClickItem(entry)
    }
}
