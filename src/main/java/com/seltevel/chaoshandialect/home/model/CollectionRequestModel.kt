package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * 收藏请求体对象
 */
@Keep
class CollectionRequestModel(
    val userId: String,
    val phraseId: Int
)
