package com.seltevel.chaoshandialect.collection.model

import androidx.annotation.Keep

/**
 * One page of the user's collected phrases.
 */
@Keep
data class CollectionListResponseModel(
    val list: List<CollectionListModel>,
    val hasNextPage: Boolean
)
