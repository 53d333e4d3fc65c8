/*
 * Lets the user enter a new password twice, checks each field's length and then that both match,
 * and hands the confirmed value to ChangePwsPresenter. Checks run when a field loses focus and
 * when the sure button is pressed. The text watchers recheck a field only after it has already
 * failed, and the three flags below hold the results they share. When the presenter reports
 * success through IChangePwsView, the stored login state is reset to logged-out and the user is
 * sent to SigninActivity.
 */
package com.seltevel.chaoshandialect.usercenter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ChangePwsBinding
import com.drake.softinput.setWindowSoftInput
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.constant.CommonConstant.MAX_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.constant.CommonConstant.MIN_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_UNLOGIN
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import toast.ToastUtil

/**
 * 用户中心
 * CSDDialect
 */
class ChangePwsFragment :
    CSDBaseFragment<IChangePwsView, ChangePwsPresenter, ChangePwsBinding>(),
    IChangePwsView {

    /**
     * Validation results shared by the listeners. They start true so the text watchers stay quiet
     * until a check has failed once, and the sure button refreshes them before submitting.
     */
    private var isRightPassword = true
    private var isRightConfirmPassword = true
    private var isSamePassword = true

    companion object {
        /**
         * Arguments are attached only when a bundle is given; with null the fragment keeps none.
         */
        fun newInstance(bundle: Bundle? = null) = ChangePwsFragment().apply {
            bundle?.apply {
                arguments = bundle
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) =
        ChangePwsBinding.inflate(inflater)

    override fun onInitView(states: Bundle?) {
        // All wiring below needs the binding; if it is null nothing is set up.
        mViewBinding?.apply {
            // 标题栏
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The top bar takes the system-bar top inset and the root takes the bottom inset,
                // keeping their other paddings; returning the insets unchanged passes them on to
                // the children.
                topBar.setPadding(topBar.paddingLeft, barInsets.top, topBar.paddingRight, topBar.paddingBottom)
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, barInsets.bottom)
                insets
            }
            // Both fields start masked; the eye icons below toggle this per field.
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            // 初始化输入框,使之能够适应键盘的变化
            setWindowSoftInput(tvSure, root, null, 20)
            // 返回事件
            SingleClickUtil.onSingleClick(ivBack) {
                finishActivity()
            }
            // 新密码
            etPassword.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // On leaving the field the trimmed text is length-checked.
                    checkPassWord(etPassword.text.toString().trim())
                }
            }
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Only fields already in error are rechecked, so a message clears as soon as
                    // the input becomes valid, while a half-typed password is not flagged.
                    if (!isRightPassword) {
                        checkPassWord(etPassword.text.toString())
                    }
                    if (!isSamePassword) {
                        checkPasswordSame(
                            etPassword.text.toString(),
                            etConfirmPassword.text.toString()
                        )
                    }
                }
            })
            SingleClickUtil.onSingleClick(ivPasswordShow) {
                // The current transformation method is the toggle state: masked switches to plain
                // text with the show icon, anything else switches back to masked with the hide
                // icon.
                if (etPassword.transformationMethod is PasswordTransformationMethod) {
                    ivPasswordShow.setImageResource(
                        R.drawable.ic_show_password
                    )
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    ivPasswordShow.setImageResource(
                        R.drawable.ic_hide_password
                    )
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation can move the caret, so it is put back at the end of
                // the text.
                etPassword.setSelection(etPassword.length())
            }
            // 确认新密码
            etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkConfirmPassWord(etConfirmPassword.text.toString())
                }
            }
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Same rule as the new-password watcher, applied to the confirm field.
                    if (!isRightConfirmPassword) {
                        checkConfirmPassWord(etConfirmPassword.text.toString())
                    }
                    if (!isSamePassword) {
                        checkPasswordSame(
                            etPassword.text.toString(),
                            etConfirmPassword.text.toString()
                        )
                    }
                }
            })
            SingleClickUtil.onSingleClick(ivPasswordShow2) {
                // Mirror of the first eye toggle, for the confirm field and its own icon.
                if (etConfirmPassword.transformationMethod is PasswordTransformationMethod) {
                    ivPasswordShow2.setImageResource(
                        R.drawable.ic_show_password
                    )
                    etConfirmPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    ivPasswordShow2.setImageResource(
                        R.drawable.ic_hide_password
                    )
                    etConfirmPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                etConfirmPassword.setSelection(etConfirmPassword.length())
            }
            SingleClickUtil.onSingleClick(tvSure) {
                // Both length checks run first to refresh the flags. Sameness is checked only when
                // both pass, so a length message is never replaced by the mismatch message, and
                // the request goes out only when all three flags hold. The keyboard is hidden
                // whenever both lengths pass.
                checkPassWord(etPassword.text.toString())
                checkConfirmPassWord(etConfirmPassword.text.toString())
                if(isRightPassword && isRightConfirmPassword){
                    checkPasswordSame(etPassword.text.toString(), etConfirmPassword.text.toString())
                    if (isSamePassword && isRightPassword && isRightConfirmPassword) {
                        // The confirm text is sent; at this point it equals the new password.
                        presenter?.submitNewPws(etConfirmPassword.text.toString())
                    }
                    hideKeyBoard()
                }
            }
        }
    }

    /**
     * 验证两次密码是否一致
     */
    private fun checkPasswordSame(pws: String, pwsConfirm: String) {
        mViewBinding?.apply {
            // Plain string equality, so case and spaces count: "abc1" and "abc1 " do not match.
            isSamePassword = pws == pwsConfirm
            if (isSamePassword) {
                etPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                tvConfirmPasswordError.text = null
                tvPasswordError.text = null
            } else {
                // On a mismatch both fields turn red, but the message appears only under the
                // confirm field; the password message is cleared so just one message shows.
                etPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                tvConfirmPasswordError.text = getString(R.string.password_not_same)
                tvPasswordError.text = null
            }
        }
    }

    /**
     * 密码是否正确
     */
    private fun checkPassWord(pws: String) {
        mViewBinding?.apply {
            // The range is inclusive at both ends: a length equal to MIN_PASSWORD_LENGTH or
            // MAX_PASSWORD_LENGTH passes, and one past either bound fails. The field background,
            // its message and isRightPassword are updated together.
            when (pws.length) {
                in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH -> {
                    etPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvPasswordError.text = null
                    isRightPassword = true
                }
                else -> {
                    etPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                    tvPasswordError.text = getString(R.string.password_error_tip)
                    isRightPassword = false
                }
            }
        }
    }

    /**
     * 确认密码是否正确
     */
    private fun checkConfirmPassWord(pws: String) {
        mViewBinding?.apply {
            // Same inclusive length rule as checkPassWord, applied to the confirm field and
            // isRightConfirmPassword.
            when (pws.length) {
                in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH -> {
                    etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvConfirmPasswordError.text = null
                    isRightConfirmPassword = true
                }
                else -> {
                    etConfirmPassword.setBackgroundResource(
                        R.drawable.shape_login_edittext_error_bg
                    )
                    tvConfirmPasswordError.text = getString(R.string.password_error_tip)
                    isRightConfirmPassword = false
                }
            }
        }
    }
    /**
     * Called by the presenter after the request succeeds. The login state is set to logged-out
     * before SigninActivity opens, then this screen closes and a toast confirms the change.
     */
    override fun changePwsSuccess() {
        // 修改登录状态
        SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN)
        startActivity(Intent(mActivity,SigninActivity::class.java))
        finishActivity()
        ToastUtil.showToast(R.string.change_pws_success_tip)
    }
}
