/*
 * Holds state as Compose snapshot holders: user profile strings, a list of home entries, two
 * Boolean flags, and nullable layout numbers for cards, the avatar, the page and the list. Every
 * field is a MutableState or SnapshotStateList, so Compose code reading them recomposes when a
 * value or the list changes, without replacing the HomeState object.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.seltevel.chaoshandialect.home.model.HomeEntry

/**
 * The fields are val holders, so updates go through .value or list mutation. A data class copy()
 * is shallow and shares these same holders with the original. Every layout number starts as null
 * until something assigns it.
 */
data class HomeState(
    val userAvatar: MutableState<String> = mutableStateOf(""),
    val userName: MutableState<String> = mutableStateOf(""),
    val userEmail: MutableState<String> = mutableStateOf(""),
    val homeEntries: SnapshotStateList<HomeEntry> = mutableStateListOf(),
    val hasInitialed:MutableState<Boolean> = mutableStateOf(false),
    val isLoading:MutableState<Boolean> = mutableStateOf(false),

    val cardWidthWeight: MutableState<Float?> = mutableStateOf(null),
    val cardPaddingVertical: MutableState<Int?> = mutableStateOf(null),
    val cardPaddingHorizontal: MutableState<Int?> = mutableStateOf(null),
    val cardRoundedCornerRadius: MutableState<Int?> = mutableStateOf(null),

    val avatarContainerSize: MutableState<Int?> = mutableStateOf(null),
    val avatarSize: MutableState<Int?> = mutableStateOf(null),

    val pageVerticalBias: MutableState<Float?> = mutableStateOf(null),
    val pageTop: MutableState<Int?> = mutableStateOf(null),
    val pageBottom: MutableState<Int?> = mutableStateOf(null),

    val listTop: MutableState<Int?> = mutableStateOf(null),
    val listBottom: MutableState<Int?> = mutableStateOf(null),
    val listStart: MutableState<Int?> = mutableStateOf(null),
    val listEnd: MutableState<Int?> = mutableStateOf(null),
    val listItemWidth: MutableState<Int?> = mutableStateOf(null),
    val listItemHeight: MutableState<Int?> = mutableStateOf(null),
    val listItemHorizontalSpace: MutableState<Int?> = mutableStateOf(null),
    val listItemVerticalSpace: MutableState<Int?> = mutableStateOf(null),
    val listItemRoundedCornerRadius: MutableState<Int?> = mutableStateOf(null)
)
