/*
 * Immutable article category record in which every field, including the id and both timestamps, is
 * a non-null String.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
data class ArticleCategoryAllResponseModel(
    val createTime: String,
    val id: String,
    val name: String,
    val nameEn: String,
    val topPic: String,
    val updateTime: String
)
