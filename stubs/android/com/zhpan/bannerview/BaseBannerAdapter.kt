// Stand-in for the BannerViewPager library (not served by any registry here): only the members the
// app calls. See README, "Stand-ins".
package com.zhpan.bannerview

import androidx.annotation.LayoutRes

/**
 * Supplies the page layout and binds one data item into a page. Contravariant, so an adapter for
 * `Foo?` can serve a `BannerViewPager<Foo>`.
 */
abstract class BaseBannerAdapter<in T> {
    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)
}
