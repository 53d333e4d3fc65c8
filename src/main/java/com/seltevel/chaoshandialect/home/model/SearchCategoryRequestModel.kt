/*
 * Bundles a page number and page size with a SearchConditionModel.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
data class SearchCategoryRequestModel(
    //页码
    val pageNum: Int,
    //每页数量
    val pageSize: Int,

    val data: SearchConditionModel
)
