/*
 * Carries a single article category id, which defaults to empty when omitted.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
class ArticleCategoryIdModel(
    val articleCategoryId: String = ""
)
