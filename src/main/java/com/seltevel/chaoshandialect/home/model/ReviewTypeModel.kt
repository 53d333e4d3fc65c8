/*
 * Pairs ic with type; a plain class, so equality is identity.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
class ReviewTypeModel(
    val ic: Int,
    val type: Int
)
