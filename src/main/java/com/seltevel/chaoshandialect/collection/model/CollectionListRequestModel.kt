/*
 * Holds paging parameters for a collection-list request; data defaults to a new plain Any.
 */
package com.seltevel.chaoshandialect.collection.model


class CollectionListRequestModel(
    val pageNum: Int,
    val pageSize: Int,
    val data: Any = Any(),
)
