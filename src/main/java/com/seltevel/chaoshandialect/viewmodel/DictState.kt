/*
 * Bundles a selected-tab index and five search-field strings as Compose observable state holders,
 * so composables that read them recompose whenever a value is set.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * copy() passes along the same holder objects, so writing to a field of the copy also changes the
 * original.
 */
data class DictState(
    /** 选中的页签索引，默认 -1 表示未选中 */
    val selectedTabIndex: MutableIntState = mutableIntStateOf(-1),
    // 各搜索字段的值
    val chaoPin:  MutableState<String> = mutableStateOf(""),
    val hanPin:   MutableState<String> = mutableStateOf(""),
    val buShou:   MutableState<String> = mutableStateOf(""),
    val huaShu:   MutableState<String> = mutableStateOf(""),
    val keyword:  MutableState<String> = mutableStateOf(""),
)
