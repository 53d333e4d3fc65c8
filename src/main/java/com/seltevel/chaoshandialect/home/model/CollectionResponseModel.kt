package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * 收藏的响应数据对象
 */
@Keep
class CollectionResponseModel
