/*
 * Request payload holding a category id, which defaults to 0 when omitted.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
class CategoryIdModel(val categoryId: Int = 0)
