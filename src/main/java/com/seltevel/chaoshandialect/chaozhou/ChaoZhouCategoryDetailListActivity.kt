/*
 * Hosts a single ChaozhouFragment for one article category, copying the ARTICLE_CATEGORY_ID extra
 * into its arguments.
 */
package com.seltevel.chaoshandialect.chaozhou

import androidx.core.os.bundleOf
import com.seltevel.architecture.base.SingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

class ChaoZhouCategoryDetailListActivity : SingleFragmentActivity() {
    override fun onCreateFragment(): SupportFragment {
        val arg = intent.getStringExtra(ChaozhouFragment.ARTICLE_CATEGORY_ID) ?: ""

        // 创建初始化基本数据的Bundle
        val initData =  bundleOf(
            ChaozhouFragment.ARTICLE_CATEGORY_ID to arg,
        )

        // Reuses a ChaozhouFragment already attached to this activity, and builds a new one with
        // the id bundle only when none is found.
        var fragment = findFragment(ChaozhouFragment::class.java)
        if (fragment == null) {
            fragment = ChaozhouFragment.newInstance(initData)
        }

        return fragment
    }
}
