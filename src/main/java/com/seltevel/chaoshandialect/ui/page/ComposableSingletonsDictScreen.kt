/*
 * Holds shared composable pieces stored once in properties for reuse: three grid-item dividers, a
 * clear icon and a placeholder text for the query field.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsDictScreen {
  /**
   * These three divider lambdas all render the same HorizontalDivider inside a lazy grid item and
   * differ only in name.
   */
  internal val `lambda$251938268`: @Composable LazyGridItemScope.() -> Unit = {
    HorizontalDivider()
  }

  internal val `lambda$1309228288`: @Composable LazyGridItemScope.() -> Unit = {
    HorizontalDivider()
  }

  internal val `lambda$-1673704694`: @Composable LazyGridItemScope.() -> Unit = {
    HorizontalDivider()
  }

  /**
   * The icon is sized to 48dp, and its content description gives accessibility services a label
   * for it.
   */
  internal val clearConditionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Clear, contentDescription = "删除该条件", modifier = Modifier.size(48.dp))
  }

  /**
   * The explicit 50sp fontSize overrides the size from titleLarge, and the 75sp line height is 1.5
   * times that size.
   */
  internal val queryPlaceholder: @Composable () -> Unit = {
    Text(text = "请输入要查询的字", style = MaterialTheme.typography.titleLarge, color = Color(0xFFD7D7DA), fontSize =
        50.sp, lineHeight = 75.sp)
  }
}
