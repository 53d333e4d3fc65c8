/*
 * Bundles Compose snapshot state: a flag that starts false and a string list copied from
 * getHuashuGroups(). Defaults are evaluated on each construction, so instances never share state.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

data class DictOptions(
    val huaShuOptionsUpdated: MutableState<Boolean> = mutableStateOf(false),
    val huaShuOptions: SnapshotStateList<String> = getHuashuGroups().toMutableStateList(),
)
