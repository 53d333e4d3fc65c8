package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * One page of phrases; hasNextPage tells whether a later page exists.
 */
@Keep
data class OneSentenceResponseModel(
    val list: MutableList<OneSentenceModel>,
    val hasNextPage: Boolean
)
