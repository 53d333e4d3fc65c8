package com.seltevel.chaoshandialect.collection.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * data defaults to a new empty Any when the caller passes none.
 */
@StabilityInferred(parameters = 0)
class CollectionListRequestModel(
    val pageNum: Int,
    val pageSize: Int,
    val data: Any = Any(),
)
