package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/****
用户答案
 */
@Keep
data class UserAnswerModel(
    val questionId: Int,
    val userAnswer: String
)
