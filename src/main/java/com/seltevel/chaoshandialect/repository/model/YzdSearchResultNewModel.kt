/*
 * Holds one search entry with its nested cyList records; unlike DictQueryResultModel.list, cyList
 * starts as null.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
class YzdSearchResultNewModel {
    var id: Int = 0
    var cyList: List<YzdChaoYinSearchResultModel>? = null
    var jt: String? = null
    var py: String? = null
    var yi: String? = null
    var pySoundUrl: String? = null
}
