/*
 * Holds one stored composable lambda for a row scope that renders a fixed text label at a large
 * 60sp size.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsAdScreen {
  internal val viewDetailsText: @Composable RowScope.() -> Unit = {
    Text(text = "浏览详情", fontSize = 60.sp)
  }
}
