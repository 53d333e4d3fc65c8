package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * The search condition: the category and the text to look for.
 */
@Keep
class SearchConditionModel(val id: Int, val searchContent: String)
