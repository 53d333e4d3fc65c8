/*
 * Maps each category key to its own observable article list state, starting empty.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

data class ArticleCollectionsState(val categories: SnapshotStateMap<String, ArticleListState> = mutableStateMapOf())
