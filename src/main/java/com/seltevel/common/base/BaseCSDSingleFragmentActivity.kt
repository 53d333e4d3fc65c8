/*
 * Base single-fragment activity that passes its base context through LocaleUtil.wrap before
 * attaching it, for simplified and traditional Chinese switching.
 */
package com.seltevel.common.base

import android.content.Context
import com.seltevel.architecture.base.SingleFragmentActivity
import locale.LocaleUtil

//有简繁转换的公共 配置的Activity
abstract class BaseCSDSingleFragmentActivity : SingleFragmentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.wrap(newBase))
    }
}
