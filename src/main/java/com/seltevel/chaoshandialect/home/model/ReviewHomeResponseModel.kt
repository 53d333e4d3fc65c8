/*
 * Review home data: a user rank list and the quiz levels.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
data class ReviewHomeResponseModel(
    val userRankList: List<ReviewHomeUserRankModel>,
    val levelList: List<ReviewHomeLevelModel>
)
