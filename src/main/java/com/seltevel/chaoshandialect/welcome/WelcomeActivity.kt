/*
 * Entry screen that hosts a WelcomeFragment in full-screen immersive mode. If this activity is not
 * the root of its task, onCreate finishes it at once and skips the window setup.
 */
package com.seltevel.chaoshandialect.welcome

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.ISupportFragment
import util.LogUtil

class WelcomeActivity : BaseCSDSingleFragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    LogUtil.log(TAG, "onCreate isTaskRoot:${isTaskRoot()}")
    // Returning here keeps the immersive flags off a window that is already closing.
    if (!isTaskRoot()) { // 判断该Activity是不是任务空间的源Activity
      finish()
      return
    }
    window.decorView.systemUiVisibility =
      (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 防止内容区域大小发生变化
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_FULLSCREEN // 防止状态栏显示
          or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
  }

  override fun onCreateFragment(): ISupportFragment {
    // A fragment restored after recreation is reused instead of creating a new one.
    return findFragment(WelcomeFragment::class.java) ?: WelcomeFragment.newInstance()
  }
}
