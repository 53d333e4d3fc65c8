/*
 * Stores a box-scoped composable that stretches ScreenBackground to its parent Box's size without
 * changing how that Box is measured.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsJingCaiChaoZhouScreen {
  internal val backgroundContent: @Composable BoxScope.() -> Unit = {
    ScreenBackground(modifier = Modifier.matchParentSize())
  }
}
