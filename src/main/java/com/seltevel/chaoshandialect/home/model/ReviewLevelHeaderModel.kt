/*
 * Wraps a list of user models; @Keep stops shrinking from renaming them.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
data class ReviewLevelHeaderModel(
    val datas: List<ReviewHomeUserRankModel>
)
