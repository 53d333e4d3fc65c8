/*
 * Composable cell lambda for the category navigator grid; it looks up each index in entriesList
 * and renders a SubScreenEntry sized by the captured width, height and corner radius, with a click
 * handler bound to that entry.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.seltevel.chaoshandialect.home.model.HomeEntry

private class NavGridItem(
    private val entriesList: List<HomeEntry>,
    private val roundedCornerRadius: Dp,
    private val listItemWidth: Dp,
    private val listItemHeight: Dp,
    private val onClickItem: (
        HomeEntry,
    ) -> kotlin.Unit,
) : @Composable (LazyGridItemScope, Int) -> kotlin.Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside entriesList throws.
        val entry = entriesList[index]
        SubScreenEntry(
            Modifier,
            roundedCornerRadius,
            listItemWidth,
            listItemHeight,
            entry,
            remember(entry, onClickItem) {
                // Keyed on entry and onClickItem, so the same handler is reused across
                // recompositions until either changes.
                NavEntryClick(
                    entry,
                    onClickItem,
                )
            },
        )
    }
}
