/*
 * Immutable article record with value equality, whose fields are read and written by kotlinx
 * serialization.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key.
 */
@Serializable
@Keep
data class ArticleModel(
    val content: String,
    val id: Int,
    val sTitle: String,
    val title: String,
    val topPic: String,
    val url: String,
    val tag: String,
    val videoUrl: String
) {

}
