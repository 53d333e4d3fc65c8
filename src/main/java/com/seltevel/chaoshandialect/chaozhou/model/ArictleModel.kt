/*
 * Immutable record with the same six fields as ArictleCategoryModel, also kept intact by @Keep.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
data class ArictleModel(
    val content: String,
    val id: Int,
    val sTitle: String,
    val title: String,
    val topPic: String,
    val url: String
)
