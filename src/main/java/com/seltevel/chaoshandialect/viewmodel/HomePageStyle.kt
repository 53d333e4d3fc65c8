/*
 * Holds optional home page layout values: card, avatar, page and list sizes, paddings, spacing and
 * corner radii, with no logic of its own.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.annotation.Keep

@Keep
data class HomePageStyle(
    val cardWidthWeight: Float? = null,
    val cardPaddingVertical: Int? = null,
    val cardPaddingHorizontal: Int? = null,
    val cardRoundedCornerRadius: Int? = null,
    val avatarContainerSize: Int? = null,
    val avatarSize: Int? = null,
    val pageVerticalBias: Float? = null,
    val pageTop: Int? = null,
    val pageBottom: Int? = null,
    val listTop: Int? = null,
    val listBottom: Int? = null,
    val listStart: Int? = null,
    val listLeft: Int? = null,
    val listRight: Int? = null,
    val listEnd: Int? = null,
    val listItemWidth: Int? = null,
    val listItemHeight: Int? = null,
    val listItemHorizontalSpace: Int? = null,
    val listItemVerticalSpace: Int? = null,
    val listItemRoundedCornerRadius: Int? = null,
)
