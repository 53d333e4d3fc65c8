/*
 * Wraps QueryYzdReqParams together with a page number and page size.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
data class QueryYzdRequest(
    val pageNum: Int,
    val pageSize: Int,
    val data: QueryYzdReqParams,
)
