/*
 * Hosts a OneSentenceFragment; the title and category id from the launching intent are copied into
 * its arguments, along with a flag set to true so the fragment shows its title bar.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.core.os.bundleOf
import com.seltevel.architecture.base.SingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

class ClassifcationContentActivity : SingleFragmentActivity() {

    override fun onCreateFragment(): SupportFragment {
        val title = intent.getStringExtra("EXTRA_TITLE")
        val categoryId = intent.getIntExtra("EXTRA_CATEGORY_ID", -1)

        val arguments = bundleOf(
            "EXTRA_TITLE" to title,
            "EXTRA_CATEGORY_ID" to categoryId,
            "EXTRA_SHOW_TITLE_BAR" to true
        )

        return OneSentenceFragment.newInstance(arguments)

    }


}
