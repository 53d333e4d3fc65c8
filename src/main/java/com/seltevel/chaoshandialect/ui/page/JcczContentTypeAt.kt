package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

private class JcczContentTypeAt(
    private val contentType: Function1<ArticleCategoryModel, Any?>,
    private val items: List<ArticleCategoryModel>,
) : Function1<Int, Any?> {
    /**
     * Looks up items[index], then applies contentType; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
