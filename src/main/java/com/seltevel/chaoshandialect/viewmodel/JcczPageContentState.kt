/*
 * Pairs one article category with the Compose-observable state used to page through its articles,
 * so that UI reading these holders recomposes when items, page number or loading flags change.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

/**
 * Starts at page 1 with more pages assumed and no load running; copy() keeps the same state
 * holders, so changes through a copy also show in the original.
 */
data class JcczPageContentState(
    val category: ArticleCategoryAllResponseModel,
    val contentList: SnapshotStateList<ArticleCategoryModel> = mutableStateListOf(),
    val loadPageNumber: MutableIntState = mutableIntStateOf(1),
    val isLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasNextPage: MutableState<Boolean> = mutableStateOf(true),
)
