/*
 * Runs the forgot-password screen: the user enters an email, and the field is checked when it
 * loses focus and again on submit. While the field is marked invalid, each edit re-checks it. A
 * valid submit hands the email to ForgetPresenter after a short delay. The presenter reports back
 * through onLoading, onLoadSuccess and onLoadFail, which show or hide a progress dialog and, on
 * success, open SigninActivity and close this screen. isRightEmail is the state shared by the
 * focus listener, the text watcher and the submit click.
 */
package com.seltevel.chaoshandialect.login.forget

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import app.binding.ForgetViewBinding

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.drake.softinput.setWindowSoftInput
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.architecture.utils.ValidateUtils
import com.seltevel.architecture.utils.HandlerUtils
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment

import toast.ToastUtil

/**
 * 忘记密码Fragment
 */
class ForgetFragment : CSDBaseFragment<IForgetView, ForgetPresenter, ForgetViewBinding>(), IForgetView {
    /**
     * Time of the last back press in milliseconds; 0 means there has been no press yet.
     */
    private var mLastTime: Long = 0
    /**
     * Starts true so the text watcher stays idle until a check has failed once.
     */
    private var isRightEmail = true

    companion object {
        /**
         * Arguments are set only when a bundle is given, so a null bundle leaves them untouched.
         */
        fun newInstance(bundle: Bundle? = null): ForgetFragment {
            return ForgetFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ForgetViewBinding {
        return ForgetViewBinding.inflate(inflater)
    }

    /**
     * 校验邮箱格式
     */
    private fun checkEmail(str: String, fromSignBtn: Boolean = false) {
        // An empty field that loses focus is left alone, so it shows no error. Submit passes
        // fromSignBtn = true, so even an empty string is validated.
        if (str.isEmpty() && !fromSignBtn) return
        // If the binding is null, isRightEmail keeps its previous value.
        mViewBinding?.apply {
            isRightEmail = if (ValidateUtils.isEmail(str)) {
                etEmail.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                tvErrorTip.text = null
                true
            } else {
                etEmail.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                tvErrorTip.text = getString(R.string.username_error_tip)
                false
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        val currentTime = System.currentTimeMillis()
        // For example, a first press at 10000 ms with mLastTime 0 shows the toast and returns
        // true. A second press at 11500 ms is 1500 ms later, so the activity finishes. A press at
        // 12500 ms would instead restart the 2000 ms window.
        return if (currentTime - mLastTime > 2000 || mLastTime == 0L) {
            mLastTime = currentTime
            ToastUtil.showRes(R.string.app_exit_tip)
            true
        } else {
            finishActivity()
            super.onBackPressedSupport()
        }
    }

    override fun onInitView(states: Bundle?) {
        mViewBinding?.run {
            // Pads only the bottom of pageBody by the system-bar inset. The insets are returned
            // unchanged, so other listeners still see them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                    pageBody.setPadding(pageBody.paddingLeft, pageBody.paddingTop,
                        pageBody.paddingRight, this.bottom)
                }
                insets
            }
            setWindowSoftInput(tvSubmit, root, null, 20)
            etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) checkEmail(etEmail.text.toString())
            }
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Runs a check only after a failed one, so the error clears as soon as the text
                // becomes a valid email.
                override fun afterTextChanged(p0: Editable?) {
                    if (!isRightEmail) {
                        checkEmail(etEmail.text.toString())
                    }
                }
            })
            SingleClickUtil.onSingleClick(tvSignin) {
                startActivity(Intent(mActivity, SigninActivity::class.java))
                finishActivity()
            }
            SingleClickUtil.onSingleClick(tvSubmit) {
                hideKeyBoard()
                val strEmail = etEmail.text.toString()
                // Forces a check even for an empty field, and isRightEmail is read right after it.
                checkEmail(strEmail, true)
                if (!isRightEmail) return@onSingleClick
                // strEmail is captured before the 500 ms delay, so edits made during the delay do
                // not change what is sent.
                HandlerUtils.postDelayed(
                    Runnable { presenter?.forgetPassword(strEmail) },
                    500
                )
            }
        }
    }

    override fun onLoading() {
        showProgressTipDialog()
    }

    /**
     * Closes this screen after opening sign-in, so going back does not return here.
     */
    override fun onLoadSuccess() {
        hideProgressTipDialog()
        ToastUtil.showRes(R.string.forget_success)
        startActivity(Intent(mActivity, SigninActivity::class.java))
        finishActivity()
    }

    override fun onLoadFail() {
        hideProgressTipDialog()
    }

}
