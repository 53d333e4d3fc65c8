/*
 * Carries one user's profile fields; only avatar may be null.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
data class ReviewHomeUserRankModel(
    val avatar: String?,
    val email: String,
    val id: Int,
    val nickName: String,
    val studyLevelId: Int
)
