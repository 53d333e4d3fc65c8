/*
 * Hosts a ClassifcationSearchFragment, copying the title and category id from the launching intent
 * into its arguments under the fragment's own keys and adding a title-bar flag set to true.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.core.os.bundleOf
import com.seltevel.architecture.base.SingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

class ClassifcationSearchActivity : SingleFragmentActivity() {

    override fun onCreateFragment(): SupportFragment {
        val title = intent.getStringExtra(ClassifcationSearchFragment.EXTRA_CATEGORY_TITLE)
        // A missing id becomes -1, and the fragment's loadInitData then skips loading.
        val categoryId = intent.getIntExtra(ClassifcationSearchFragment.EXTRA_CATEGORY_ID, -1)

        val arguments = bundleOf(
            ClassifcationSearchFragment.EXTRA_CATEGORY_TITLE to title,
            ClassifcationSearchFragment.EXTRA_CATEGORY_ID to categoryId,
            ClassifcationSearchFragment.EXTRA_SHOW_TITLE_BAR to true
        )

        return ClassifcationSearchFragment.newInstance(arguments)
    }


}
