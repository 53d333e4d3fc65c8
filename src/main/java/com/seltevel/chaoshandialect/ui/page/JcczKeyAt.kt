/*
 * Turns a per-item key function into an index-based one by looking up items[idx]; a bad index
 * throws.
 */
package com.seltevel.chaoshandialect.ui.page

import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

private class JcczKeyAt(
    private val key: Function1<ArticleCategoryModel, Any?>,
    private val items: List<ArticleCategoryModel>,
) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? = key(items[idx])
}
