/*
 * An activity whose single page is a new SigninFragment.
 */
package com.seltevel.chaoshandialect.login.signin

import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

/**
 * Hosts the sign-in page.
 */
class SigninActivity : BaseCSDSingleFragmentActivity() {

    /**
     * Builds a new fragment instance on each call.
     */
    override fun onCreateFragment(): SupportFragment = SigninFragment.newInstance()
}
