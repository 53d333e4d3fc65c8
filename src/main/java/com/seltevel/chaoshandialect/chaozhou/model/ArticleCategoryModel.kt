/*
 * Article entry decoded with kotlinx.serialization; because no property has a default, every field
 * must appear in the decoded input.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ArticleCategoryModel (
    val content :String,
    val id : Int,
    val sTitle:String,
    val title:String,
    val topPic:String,
    val url :String,
    val tag :String,
    val videoUrl :String
        )
