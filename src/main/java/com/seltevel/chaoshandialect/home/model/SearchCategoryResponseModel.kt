package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * One page of a category search.
 */
@Keep
data class SearchCategoryResponseModel(
    val list: MutableList<SearchContentModel>,
    val hasNextPage: Boolean
)
