/*
 * Hosts SplashFragment as the single fragment of this activity and sets up an edge-to-edge window
 * with a transparent status bar. When the activity is not the root of its task, it finishes at
 * once and skips the window setup.
 */
package com.seltevel.chaoshandialect.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment
import util.LogUtil

class SplashActivity : BaseCSDSingleFragmentActivity() {

    override fun onCreateFragment(): SupportFragment {
        // Reuses a SplashFragment the activity already holds, such as one restored after
        // recreation, and builds a new one only when none is found.
        return findFragment(SplashFragment::class.java) ?: SplashFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log(TAG, "onCreate isTaskRoot:" + isTaskRoot)
        // When other activities sit below this one in its task, the splash closes and returns
        // before any window changes are made.
        if (!isTaskRoot) {
            finish()
            return
        }
        // 取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 布局延伸到状态栏和导航栏下方
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
