/*
 * An activity whose single page is MainFragment; the fragment's title comes from the intent that
 * started the activity.
 */
package com.seltevel.chaoshandialect

import android.content.Context
import android.content.Intent
import com.seltevel.chaoshandialect.main.MainFragment
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

/**
 * Hosts MainFragment (daily phrases, categories, quiz and collections) under the title it was
 * opened with.
 */
class MainActivity : BaseCSDSingleFragmentActivity() {

    companion object {
        private const val EXTRA_PAGE_TITLE = "pageTitle"

        /**
         * Called with a non-Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK, which is
         * not set here.
         */
        fun start(context: Context, pageTitle: String) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra(EXTRA_PAGE_TITLE, pageTitle))
        }
    }

    override fun onCreateFragment(): SupportFragment = MainFragment.newInstance().apply {
        // A missing extra gives an empty title rather than null.
        pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE) ?: ""
    }
}
