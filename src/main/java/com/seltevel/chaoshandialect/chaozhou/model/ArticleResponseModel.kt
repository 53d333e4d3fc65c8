package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

/**
 * One page of articles.
 */
@Keep
data class ArticleResponseModel(
    val list: List<ArticleModel>,
    val hasNextPage: Boolean
)
