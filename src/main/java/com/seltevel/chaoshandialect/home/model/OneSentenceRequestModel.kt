package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * Paging request; data stays null unless a CategoryIdModel is passed.
 */
@Keep
class OneSentenceRequestModel(val pageNum: Int, val pageSize: Int, val data: CategoryIdModel? = null)
