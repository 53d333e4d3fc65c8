/*
 * Two-tab host that keeps HomeFragment2 and UserCenterFragment in one container and switches by
 * showing one and hiding the other. onViewCreated either creates both children and loads them with
 * home visible, or reuses the existing children and restores the saved tab index. mCurrentTabIndex
 * tells which tab is visible; after setup only switchFragment changes it, and the event handlers
 * and onBackPressedSupport read it before acting. A back press on the user center returns to home.
 * On home, the first press shows an exit tip, and only a second press within two seconds is left
 * unconsumed.
 */
package com.seltevel.chaoshandialect.main

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.Main2Binding
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.event.BackFromHome
import com.seltevel.chaoshandialect.event.BackFromUserCenter
import com.seltevel.chaoshandialect.event.OpenUserCenter
import com.seltevel.chaoshandialect.home.HomeFragment2
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.seltevel.chaoshandialect.usercenter.UserCenterFragment
import com.seltevel.chaoshandialect.welcome.WelcomeFragment
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import toast.ToastUtil

class MainFragment2 : CSDBaseFragment<IMainView, MainPresenter, Main2Binding>() {

    /**
     * Written to the saved state under KEY_TAB_INDEX in onSaveInstanceState, read back with the
     * restored children in onViewCreated.
     */
    private var mCurrentTabIndex = TAB_INDEX_HOME

    private val mFragments: MutableList<CSDBaseFragment<*, *, *>> = mutableListOf()

    /**
     * Time in milliseconds of the last back press that showed the exit tip; 0 means none yet.
     */
    var mLastTime = 0L

    companion object {

        private const val TAB_INDEX_HOME = 0
        /**
         * Position of UserCenterFragment in mFragments and in the loadMultipleRootFragment call.
         */
        private const val TAB_INDEX_USER_CENTER = 1

        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"

        @JvmStatic
        fun newInstance(): MainFragment2 {
            return MainFragment2()
        }
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): Main2Binding {
        return Main2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the welcome value under KEY_GUIDE on every creation, re-creation included.
        SpRepository.setIntValue("KEY_GUIDE", WelcomeFragment.WELCOME_VALUE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB_INDEX, mCurrentTabIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragments.clear()
        // A HomeFragment2 found here means the children survived recreation and must be reused,
        // not added again.
        var fragment = findChildFragment(HomeFragment2::class.java)
        if (fragment == null) {
            mFragments.add(HomeFragment2.newInstance())
            mFragments.add(UserCenterFragment.newInstance())
            // Both children are added at once; the user center stays hidden until switchFragment
            // shows it.
            loadMultipleRootFragment(R.id.fl_tab_container, TAB_INDEX_HOME, mFragments[TAB_INDEX_HOME], mFragments[TAB_INDEX_USER_CENTER])
        } else {
            // A missing bundle or key falls back to home; a saved 1 keeps the user center as the
            // current tab.
            mCurrentTabIndex = savedInstanceState?.getInt(KEY_TAB_INDEX, TAB_INDEX_HOME) ?: TAB_INDEX_HOME
            mFragments.add(fragment)
            // Add order must match the constants: home at 0, user center at 1.
            mFragments.add(findChildFragment(UserCenterFragment::class.java))
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    /**
     * Shows index and hides preIndex; for example (0, 1) shows home, hides the user center and
     * sets mCurrentTabIndex to 0.
     */
    private fun switchFragment(index: Int, preIndex: Int) {
        showHideFragment(mFragments[index], mFragments[preIndex])
        mCurrentTabIndex = index
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun loadInitData() {
        presenter?.initUserInfo()
    }

    @Subscribe
    fun onEvent(ev: BackFromUserCenter) {
        // The check skips a show/hide when home is already visible.
        if (mCurrentTabIndex != TAB_INDEX_HOME) {
            switchFragment(TAB_INDEX_HOME, TAB_INDEX_USER_CENTER)
        }
    }

    @Subscribe
    fun onEvent(ev: OpenUserCenter) {
        if (mCurrentTabIndex != TAB_INDEX_USER_CENTER) {
            switchFragment(TAB_INDEX_USER_CENTER, TAB_INDEX_HOME)
        }
    }

    @Subscribe
    fun onEvent(ev: BackFromHome) {
        // Passed to the activity's back dispatcher only while home is visible; on the user center
        // tab the event is ignored.
        if (mCurrentTabIndex == TAB_INDEX_HOME) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Leaving the user center comes before the exit check and consumes the press.
        if (mCurrentTabIndex != TAB_INDEX_HOME) {
            switchFragment(TAB_INDEX_HOME, mCurrentTabIndex)
            return true
        }
        val currentTime = System.currentTimeMillis()
        // Trace: a press at 10000 ms with mLastTime 0 shows the tip and consumes it; a press at
        // 11500 ms (gap 1500) returns false; a press at 13000 ms after a tip at 10000 ms (gap
        // 3000) shows the tip again.
        if (currentTime - mLastTime > 2000L || mLastTime == 0L) {
            mLastTime = currentTime
            ToastUtil.show(R.string.app_exit_tip)
            return true
        }
        return false
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                mCurrentTabIndex != TAB_INDEX_HOME -> {
                    switchFragment(TAB_INDEX_HOME, mCurrentTabIndex)
                }
                else -> {
                    isEnabled = false // 先禁用当前回调
                    requireActivity().onBackPressedDispatcher.onBackPressed() // 交给系统处理
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared player with the view, so audio started from child screens does not
        // outlive this screen.
        SimpleAudioPlayer.release()
    }
}
