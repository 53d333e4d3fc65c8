package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * 部首分组数据
 */
@Immutable
data class BushouGroupData(
    val strokeCount: Int,
    val groupName: String,
    val elements: ImmutableList<String>
)
