/*
 * Single-fragment activity whose one page is the fragment from ChangePwsFragment.newInstance().
 */
package com.seltevel.chaoshandialect.usercenter

import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

/**
 * Hosts the change-password page.
 */
class ChangePwsActivity : BaseCSDSingleFragmentActivity() {

    override fun onCreateFragment(): SupportFragment = ChangePwsFragment.newInstance()
}
