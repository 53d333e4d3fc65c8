/*
 * Carries a dictionary query's total count and its list of matched entries.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
class DictQueryResultModel {
    var total: Int = 0
    var list: List<YzdSearchResultNewModel>? = emptyList()
}
