/*
 * Request body holding page number and size, plus an optional ArticleCategoryIdModel that is null
 * by default.
 */
package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

@Keep
class ArticleRequestCategoryModel(
    val pageNum: Int,
    val pageSize: Int,
    val data: ArticleCategoryIdModel? = null,
) {

}
