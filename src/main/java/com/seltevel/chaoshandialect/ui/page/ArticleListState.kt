/*
 * Holds one list's observable state for paged loading: the loaded articles, a loading flag,
 * whether more pages remain, and the page number. It starts at page 1 with hasNextPage true and
 * nothing loaded.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seltevel.chaoshandialect.chaozhou.model.ArticleModel

data class ArticleListState(val articles: SnapshotStateList<ArticleModel> = mutableStateListOf(), val isLoading: MutableState<Boolean> = mutableStateOf(false), val hasNextPage:MutableState<Boolean> = mutableStateOf(true), val pageNumber:MutableIntState = mutableIntStateOf(1))
