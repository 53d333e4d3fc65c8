/*
 * Immutable six-value data record; @Keep stops code shrinking from removing or renaming it.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
data class ArictleCategoryModel(
    val content: String,
    val id: Int,
    val sTitle: String,
    val title: String,
    val topPic: String,
    val url: String
)
