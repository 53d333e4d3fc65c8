/*
 * Bundles a user id, a level id and the answers given into one request body.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
class UserAnswerRequestBodyModel(
    val userId: String,
    val levelId: Int,
    val userAnswerList: List<UserAnswerModel>
)
