/*
 * Hosts ReviewDetailFragment and passes on the level id and name that ReviewFragment put in the
 * intent.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.core.os.bundleOf
import com.seltevel.architecture.base.SingleFragmentActivity
import com.seltevel.fragmentation.ISupportFragment

class ReviveDetailActivity : SingleFragmentActivity() {
    override fun onCreateFragment(): ISupportFragment {
        // A missing id reads as -1.
        val levelId = intent.getIntExtra("KEY_LEVLE_ID", -1)
        val levelName = intent.getStringExtra("KEY_LEVLE_NAME")

        val bundle = bundleOf(
            "KEY_LEVLE_ID" to levelId,
            "KEY_LEVLE_NAME" to levelName
        )

        // An existing ReviewDetailFragment is reused if one is found; otherwise a new one receives
        // the bundle.
        return findFragment(ReviewDetailFragment::class.java)
            ?: ReviewDetailFragment.newInstance(bundle)
    }
}
