/*
 * Start screen with a button that, on a single click, opens the main screen for a logged-in user
 * or the sign-in screen otherwise, then finishes its activity. Back must be pressed twice within
 * two seconds to exit. The first press only records the time and shows a tip.
 */
package com.seltevel.chaoshandialect.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import binding.FragmentStartBinding
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_LOGIN
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_UNLOGIN
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import toast.ToastUtil

class StartFragment : CSDBaseFragment<IStartView, StartPresenter, FragmentStartBinding>() {

    /**
     * Time in milliseconds of the last Back press that showed the exit tip; 0 means no press has
     * been recorded yet.
     */
    private var mLastTime : Long = 0

    override fun initViewBinding(inflater: LayoutInflater): FragmentStartBinding
            = FragmentStartBinding.inflate(inflater)

    override fun onInitView(states: Bundle?) {
        mViewBinding?.let { binding ->
            SingleClickUtil.onSingleClick(binding.tvStart) {
                // Uses the same login check as the splash: only a stored LOGIN_STATE_LOGIN leads
                // to the main screen, and a missing key counts as logged out.
                val intent = if (SpRepository.getIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN) == LOGIN_STATE_LOGIN) Intent(mActivity, MainActivity2::class.java)
                else Intent(mActivity, SigninActivity::class.java)
                startActivity(intent)
                finishActivity()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        val mNewTime = System.currentTimeMillis()
        // Exits only on a second press within 2000 ms of the recorded one. Presses at 10000 and
        // 11500 ms exit, while presses at 10000 and 12500 ms show the tip again and restart the
        // window.
        return if(mNewTime - mLastTime <= 2000 && mLastTime != 0L) {
            // 退出APP
            finishActivity()
            super.onBackPressedSupport()
        } else {
            mLastTime = mNewTime
            ToastUtil.show(R.string.app_exit_tip)
            // Returning true consumes the press, so the fragment stays open.
            true
        }
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): StartFragment {
            val fragment = StartFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
