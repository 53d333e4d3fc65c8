package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

private class JcczContentTypeAt(
    private val contentType: Function1<ArticleCategoryModel, Any?>,
    private val items: List<ArticleCategoryModel>,
) : Function1<Int, Any?> {
    /**
     * Looks up items[p1], then applies contentType; an out-of-range p1 throws.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
