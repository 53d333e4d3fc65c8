/*
 * Keeps the per-category paging states in one observable list, together with which category is
 * selected.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The selected index starts at 0, which has no entry until categories holds at least one item.
 */
data class JcczState(
    val categories: SnapshotStateList<JcczPageContentState> = mutableStateListOf(),
    val selectedCategoryIndex: MutableIntState = mutableIntStateOf(0),
)
