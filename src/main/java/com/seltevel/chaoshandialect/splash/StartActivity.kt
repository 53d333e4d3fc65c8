/*
 * Hosts a new StartFragment as its only fragment and sets up an edge-to-edge window with dimmed
 * system bars and a transparent status bar. Like the splash activity, it finishes without any
 * window setup when it is not the root of its task.
 */
package com.seltevel.chaoshandialect.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment

class StartActivity : BaseCSDSingleFragmentActivity() {

    override fun onCreateFragment(): SupportFragment {
        return StartFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) {
            finish()
            return
        }
        // 取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 弱化系统栏显示，布局延伸到状态栏和导航栏下方
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Asks the window not to fit its content to the system windows, so the layout also draws
        // beneath the bars.
        window.setDecorFitsSystemWindows(false)
    }
}
