/*
 * An activity whose single page is a new ForgetFragment.
 */
package com.seltevel.chaoshandialect.login.forget

import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

/**
 * Hosts the forget-password page.
 */
class ForgetActivity : BaseCSDSingleFragmentActivity() {

    /**
     * Builds a new fragment instance on each call.
     */
    override fun onCreateFragment(): SupportFragment = ForgetFragment.newInstance()
}
