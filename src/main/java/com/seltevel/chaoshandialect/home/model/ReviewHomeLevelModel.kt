package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * A quiz level; enable is worked out on the client from the user's study level.
 */
@Keep
data class ReviewHomeLevelModel(
    val id: Int,
    val nameZh: String,
    val nameZhFt: String,
    val nameEn: String,
    val topPic: String?,
    var enable: Boolean = false
)
