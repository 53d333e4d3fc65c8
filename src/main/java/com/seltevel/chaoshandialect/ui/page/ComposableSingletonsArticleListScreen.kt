/*
 * Holds two stored footer composables for lazy list items. Each fills the item's full width and
 * shows either LoadMoreTips or NoMoreTips, so callers reuse one lambda instance rather than
 * building a new one.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsArticleListScreen {
  internal
      val loadMoreFooter: @Composable LazyItemScope.() -> Unit = {
    LoadMoreTips(modifier = Modifier.fillMaxWidth())
  }

  internal val noMoreFooter: @Composable LazyItemScope.() -> Unit = {
    NoMoreTips(modifier = Modifier.fillMaxWidth())
  }
}
