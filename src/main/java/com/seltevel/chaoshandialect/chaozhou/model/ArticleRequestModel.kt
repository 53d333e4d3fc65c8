/*
 * Request body holding page number and size, plus a data payload of any type that is null by
 * default.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
class ArticleRequestModel(
    val pageNum: Int,
    val pageSize: Int,
    val data: Any? = null
) {

}
