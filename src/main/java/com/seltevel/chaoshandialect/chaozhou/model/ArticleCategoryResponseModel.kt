package com.seltevel.chaoshandialect.chaozhou.model

import androidx.annotation.Keep

/**
 * One page of the articles of a category.
 */
@Keep
data class ArticleCategoryResponseModel(
    val list: MutableList<ArticleCategoryModel>,
    val hasNextPage: Boolean
)

fun ArticleCategoryModel.toArticleModel() = ArticleModel(content, id, sTitle, title, topPic, url, tag, videoUrl)
