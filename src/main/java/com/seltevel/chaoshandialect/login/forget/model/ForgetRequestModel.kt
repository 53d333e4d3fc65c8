/*
 * Holds email and sign strings; @Keep stops code shrinking from removing it.
 */
package com.seltevel.chaoshandialect.login.forget.model

import androidx.annotation.Keep

@Keep
class ForgetRequestModel(
    val email: String,
    val sign: String
)
