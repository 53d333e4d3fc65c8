/*
 * Splash screen that, when its view is created, applies the simplified Chinese locale for a
 * logged-in user if LocaleUtil reports that an update is needed. It then opens the main screen or
 * the sign-in screen and finishes its activity. Both steps read the same stored login state
 * through isLogin. The pause and resume handlers save and restore the video's playback position,
 * and destroying the view suspends the video.
 */
package com.seltevel.chaoshandialect.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import binding.FragmentSplashBinding
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_LOGIN
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_UNLOGIN
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.common.base.CSDBaseFragment
import locale.LocaleUtil
import util.LogUtil
import java.util.Locale

class SplashFragment : CSDBaseFragment<ISplashView, SplashPresenter, FragmentSplashBinding>() {

    /**
     * Set only when onPause actually paused a playing video, so onResume restarts playback just in
     * that case.
     */
    private var isPause: Boolean = false
    /**
     * Playback position in milliseconds, recorded at pause and sought to on resume.
     */
    private var mCurPosition: Int = 0

    override fun initViewBinding(inflater: LayoutInflater): FragmentSplashBinding
            = FragmentSplashBinding.inflate(inflater)

    override fun onInitView(states: Bundle?) {
        setupLanguage()
        // Called after setupLanguage, so any locale change is made before the next screen is
        // launched.
        gotoNextActivity()
    }

    private fun setupLanguage() {
        // Users who are not logged in keep the current locale.
        if (!isLogin()) return
        if (LocaleUtil.needUpdateLanguage()) {
            LocaleUtil.setLocale(mActivity, Locale.SIMPLIFIED_CHINESE)
        }
    }

    private fun gotoNextActivity() {
        val intent = if (isLogin()) Intent(mActivity, MainActivity2::class.java)
        else Intent(mActivity, SigninActivity::class.java)
        startActivity(intent)
        // The splash activity is closed, so Back from the next screen does not return to it.
        finishActivity()
    }

    // 登录状态为 2 时视为已登录
    private fun isLogin(): Boolean {
        // Any stored value other than LOGIN_STATE_LOGIN counts as logged out, including the
        // LOGIN_STATE_UNLOGIN default used when the key is absent.
        return SpRepository.getIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN) == LOGIN_STATE_LOGIN
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.let {
             // Only a playing video is paused and remembered; a video that is already stopped
             // leaves isPause false.
             if (it.videoView.isPlaying) {
                 isPause = true
                 it.videoView.pause()
                 mCurPosition = it.videoView.currentPosition
             }
         }
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.let {
            if (isPause) {
                // Playback restarts and then jumps back to the saved position, so a pause at 3500
                // ms resumes from 3500 ms.
                it.videoView.start()
                it.videoView.seekTo(mCurPosition)
                isPause = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log(TAG, "onDestroyView")
        mViewBinding?.let {
            // Suspending releases the video's playback resources once the view is gone.
            it.videoView.suspend()
        }
    }

    companion object {
        /**
         * Attaches the bundle as arguments only when one is given; a null bundle leaves the
         * arguments unset.
         */
        fun newInstance(bundle: Bundle? = null): SplashFragment {
            val fragment = SplashFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
