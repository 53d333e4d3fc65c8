/*
 * An activity whose single page is a new RegisterFragment.
 */
package com.seltevel.chaoshandialect.login.register

import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

/**
 * Hosts the register page.
 */
class RegisterActivity : BaseCSDSingleFragmentActivity() {

    /**
     * Builds a new fragment instance on each call.
     */
    override fun onCreateFragment(): SupportFragment = RegisterFragment.newInstance()
}
