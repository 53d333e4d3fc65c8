/*
 * Composable item lambda for a lazy list of article categories; it maps each index to its entry in
 * items and renders a summary card that reports taps through onOpenItem.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

private class JcczArticleItem(
    private val items: List<ArticleCategoryModel>,
    private val onOpenItem: (ArticleCategoryModel) -> kotlin.Unit,
) : @Composable (LazyItemScope, Int) -> kotlin.Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws rather than skipping the item.
        val item = items[index]
        ArticleCategorySummaryCard(Modifier, item, onOpenItem)
    }
}
