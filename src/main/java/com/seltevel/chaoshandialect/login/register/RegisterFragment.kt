/*
 * Runs a registration screen that checks four inputs (nickname, email, password, confirmation) and
 * sends the data to RegisterPresenter only when every check passes. Each field is checked when it
 * loses focus. After a field has been marked wrong, it is checked again on each text change, so
 * its error clears as soon as the input becomes valid. The five boolean flags are shared by the
 * focus listeners, the text watchers and the register button, and together they decide whether
 * registerUser is posted. The IRegisterView callbacks show or hide the progress dialog and move on
 * to MainActivity2 or the sign-in page. A second back press within two seconds closes the
 * activity.
 */
package com.seltevel.chaoshandialect.login.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.RegisterBinding
import com.drake.softinput.setWindowSoftInput
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.architecture.utils.HandlerUtils
import com.seltevel.architecture.utils.ValidateUtils
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.constant.CommonConstant.MAX_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.constant.CommonConstant.MIN_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.constant.CommonConstant.MAX_NICK_NAME_LENGTH
import com.seltevel.chaoshandialect.constant.CommonConstant.MIN_NICK_NAME_LENGTH
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import toast.ToastUtil

/**注册页*/
class RegisterFragment : CSDBaseFragment<IRegisterView, RegisterPresenter, RegisterBinding>(),
    IRegisterView {

    /**第一次点击返回键的时间*/
    private var mLastTime = 0L

    //是否用户名正确
    private var isRightUserName = true
    /**
     * Like the other flags, this starts true so no field shows an error before it is checked. A
     * text watcher re-validates its field only while its flag is false.
     */
    private var isRightEmail = true
    private var isRightConfirmPassword = true
    private var isRightPassword = true
    /**
     * Only checkPasswordSame sets this flag. It stays true until the two passwords are compared.
     */
    private var isSamePassword = true

    /**
     * 校验密码
     * @param isSignBtnClicked 是否是点击注册按钮导致的检查密码
     */
    private fun checkConfirmPassWord(str: String, isSignBtnClicked: Boolean = false) {
        // An empty string is skipped unless the check comes from the register button. Leaving an
        // empty field therefore keeps its previous flag and look, instead of showing an error.
        if (str.isNotEmpty() || isSignBtnClicked) {
            // If the binding is null, nothing happens and the flag keeps its old value.
            mViewBinding?.apply {
                // Only the length is tested, against an inclusive range on both ends. The
                // characters themselves are not checked.
                if (str.length in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
                    //密码不为空，且密码正确
                    etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvConfirmPasswordTip.text = null

                    isRightConfirmPassword = true
                } else {
                    etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                    tvConfirmPasswordTip.text = getString(R.string.password_error_tip)

                    isRightConfirmPassword = false
                }
            }
        }
    }

    /**
     * 校验邮箱
     * @param isSignBtnClicked 是否是点击注册按钮导致的检查邮箱
     */
    private fun checkEmail(str: String, isSignBtnClicked: Boolean = false) {
        // Empty input is skipped unless the register button triggered the check, the same rule the
        // other check methods follow.
        if (str.isNotEmpty() || isSignBtnClicked) {
            mViewBinding?.apply {
                // Whether the email is accepted depends entirely on ValidateUtils.isEmail. The
                // field background, the tip text and isRightEmail all follow from that result.
                if (ValidateUtils.isEmail(str)) {
                    //邮箱满足邮箱的格式
                    etEmail.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvEmailTip.text = null

                    isRightEmail = true
                } else {
                    etEmail.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                    tvEmailTip.text = getString(R.string.username_error_tip)

                    isRightEmail = false
                }
            }
        }
    }

    /**
     * 校验昵称
     * @param isSignBtnClicked 是否是点击注册按钮导致的检查昵称
     */
    private fun checkNickName(str: String, isSignBtnClicked: Boolean = false) {
        // Empty input is skipped unless the register button triggered the check, so leaving an
        // empty nickname field raises no error.
        if (str.isNotEmpty() || isSignBtnClicked) {
            mViewBinding?.apply {
                // The nickname passes when its character count lies within the inclusive
                // MIN_NICK_NAME_LENGTH..MAX_NICK_NAME_LENGTH range.
                if (str.length in MIN_NICK_NAME_LENGTH..MAX_NICK_NAME_LENGTH) {
                    //昵称不为空，且昵称正确
                    etUsername.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvUsernameTip.text = null

                    isRightUserName = true
                } else {
                    etUsername.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                    tvUsernameTip.text = getString(R.string.nickName_error_tip)

                    isRightUserName = false
                }
            }
        }
    }

    /**
     * 校验密码
     * @param isSignBtnClicked 是否是点击注册按钮导致的检查密码
     */
    private fun checkPassWord(str: String, isSignBtnClicked: Boolean = false) {
        // This applies the same length rule as checkConfirmPassWord, but it writes to etPassword,
        // tvPasswordTip and isRightPassword.
        if (str.isNotEmpty() || isSignBtnClicked) {
            mViewBinding?.apply {
                if (str.length in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
                    //密码不为空，且密码正确
                    etPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                    tvPasswordTip.text = null

                    isRightPassword = true
                } else {
                    etPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                    tvPasswordTip.text = getString(R.string.password_error_tip)

                    isRightPassword = false
                }
            }
        }
    }

    /**检查两个密码是否相同*/
    private fun checkPasswordSame(pws: String, pwsConfirm: String) {
        // This overwrites the backgrounds set by the length checks and clears both password tips.
        // It leaves isRightPassword and isRightConfirmPassword as they were, so those flags still
        // block registration. For example, with "abc" in both fields, isSamePassword is true and
        // the backgrounds turn normal, but a failing length check still counts.
        mViewBinding?.apply {
            // The comparison is exact and untrimmed, so "abc " and "abc" count as different.
            isSamePassword = if (pws == pwsConfirm) {
                etPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                true
            } else {
                etPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                etConfirmPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
                false
            }
            tvPasswordTip.text = null
            tvConfirmPasswordTip.text = null
        }
    }

    /**打开隐私协议页面*/
    private fun openPrivacyPolicyPage() {
        // The privacy policy opens in WebViewActivity, hosted by the current activity.
        WebViewActivity.start(
            requireActivity(), "https://app.example/privacyPolicy/"
        )
    }

    //双击退出app
    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the press. Example: the first press at 10000 ms stores the time
        // and shows a toast. A press at 11500 ms is 1500 ms later, which is within 2000, so the
        // activity finishes. A press at 12500 ms would instead count as a new first press. The
        // mLastTime check ensures the very first press can never count as a second one.
        val currentTime = System.currentTimeMillis()
        //第二次点击
        if (currentTime - mLastTime <= 2000 && mLastTime != 0L) {
            //退出
            finishActivity()
        } else {
            //第一次点击
            mLastTime = currentTime
            ToastUtil.show(R.string.app_exit_tip)
            return true
        }
        // This is reached only after finishActivity has run; the result then comes from the base
        // class.
        return super.onBackPressedSupport()
    }

    /**
     * This wires every listener on the binding. If the binding is null, none of them are attached.
     */
    override fun onInitView(state: Bundle?) {
        mViewBinding?.apply {
            //根据窗口插图调整页面主体的底部内边距
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding is replaced, using the system bars' bottom inset, so the
                // page body sits above the navigation bar. The other three sides keep their
                // padding.
                pageBody.setPadding(
                    pageBody.paddingLeft,
                    pageBody.paddingTop,
                    pageBody.paddingRight,
                    barInsets.bottom
                )
                // The insets are returned unchanged, so child views still receive them.
                insets
            }
            //关闭自动转换密码明文
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            // Both password fields mask their characters.
            etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            //软键盘监听
            setWindowSoftInput(tvRegister, root, null, 20)

            //昵称输入框失去焦点时，检测输入是否正确
            etUsername.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // The focus-loss check trims the nickname. The text watcher and the register
                    // button use the raw text, so surrounding spaces count toward the length only
                    // in those two paths.
                    checkNickName(str = etUsername.text.toString().trim())
                }
            }
            //昵称文本变化时，检测输入是否正确
            etUsername.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This re-validates only while the nickname is marked wrong. If the field is
                    // emptied, checkNickName skips it, so the error stays until valid text is
                    // typed.
                    if (!isRightUserName) {
                        checkNickName(str = etUsername.text.toString())
                    }
                }
            })

            //邮箱输入框失去焦点时，检测输入是否正确
            etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkEmail(str = etEmail.text.toString().trim())
                }
            }
            //邮箱文本变化时，检测输入是否正确
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The email is trimmed both here and on focus loss, but not on the register
                    // button.
                    if (!isRightEmail) {
                        checkEmail(str = etEmail.text.toString().trim())
                    }
                }
            })

            //密码输入框失去焦点时，检测输入是否正确
            etPassword.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkPassWord(etPassword.text.toString().trim())
                }
            }
            //密码文本变化时，检测输入是否正确
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Typing in the password field rechecks its length while it is flagged wrong.
                    // While a mismatch is flagged, it also re-compares both fields, so the
                    // mismatch clears as soon as they match.
                    if (!isRightPassword) {
                        checkPassWord(etPassword.text.toString())
                    }
                    if (!isSamePassword) {
                        checkPasswordSame(etPassword.text.toString(), etConfirmPassword.text.toString())
                    }
                }
            })

            //确认密码输入框失去焦点时，检测输入是否正确
            etConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Losing focus checks only the confirmation's length; equality is compared
                    // only by the watchers and the register button.
                    checkConfirmPassWord(etConfirmPassword.text.toString())
                }
            }
            //确认密码文本变化时，检测输入是否正确
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // This mirrors the password watcher: the length is rechecked while flagged
                    // wrong, and equality while a mismatch is flagged.
                    if (!isRightConfirmPassword) {
                        checkConfirmPassWord(str = etConfirmPassword.text.toString())
                    }
                    if (!isSamePassword) {
                        checkPasswordSame(
                            pws = etPassword.text.toString(),
                            pwsConfirm = etConfirmPassword.text.toString()
                        )
                    }
                }

            })

            //跳转到登入页面
            SingleClickUtil.onSingleClick(tvSignin) {
                // This opens the sign-in screen and closes this one, so back navigation does not
                // return here.
                startActivity(Intent(mActivity, SigninActivity::class.java))
                //关闭当前页面
                finishActivity()
            }

            //是否同意隐私协议勾选状态的监听
            cbAgreePrivacy.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    //打开隐私协议页面
                    openPrivacyPolicyPage()
                    //存储已经阅读并同意隐私协议
                    SpRepository.apply {
                        // Each time the box is ticked, the policy page opens and both keys are set
                        // to true. Unticking sets only the agreement key to false, and the read
                        // key stays true.
                        setBooleanValue("KEY_READ_PRIVACY_AGREEMENT", true)
                        setBooleanValue("KEY_AGREE_WITH_PRIVACY_AGREEMENT", true)
                    }
                } else {
                    //存储不同意隐私协议
                    SpRepository.setBooleanValue("KEY_AGREE_WITH_PRIVACY_AGREEMENT", false)
                }
            }

            //注册
            SingleClickUtil.onSingleClick(tvRegister) {
                // The keyboard is hidden before any validation or toast.
                hideKeyBoard()

                // Without agreement, registration stops here with a toast and no field is
                // validated.
                if (!cbAgreePrivacy.isChecked) {
                    ToastUtil.show(R.string.please_read_and_agree_with_privacy_agreement)
                    return@onSingleClick
                }
                // These values are the raw, untrimmed text, and they are what registerUser
                // receives.
                val nickName = etUsername.text.toString()
                val email = etEmail.text.toString()
                val pws = etPassword.text.toString()
                val pwsConfirm = etConfirmPassword.text.toString()

                //校验账号、密码
                checkNickName(str = nickName, isSignBtnClicked = true)
                // All four checks run, even if an earlier one fails, so every field shows its
                // state on the same click.
                checkEmail(str = email, isSignBtnClicked = true)
                checkPassWord(str = pws, isSignBtnClicked = true)
                checkConfirmPassWord(str = pwsConfirm, isSignBtnClicked = true)

                // When both passwords are empty, no comparison runs, and isSamePassword keeps its
                // previous value (initially true). The length checks then flag both fields.
                if (pws.isNotEmpty() || pwsConfirm.isNotEmpty()) {
                    checkPasswordSame(pws = pws, pwsConfirm = pwsConfirm)
                }
                // A mismatch also shows a toast, in addition to the red field backgrounds.
                if (!isSamePassword) {
                    ToastUtil.show(R.string.password_not_same)
                }
                // All five flags must be true. Each was just refreshed by the checks above, apart
                // from isSamePassword when both passwords are empty.
                if (isRightUserName && isRightEmail && isRightPassword && isRightConfirmPassword && isSamePassword) {
                    // The request is posted 500 ms later with the values captured at click time.
                    // If presenter is null when the runnable runs, no request is made.
                    HandlerUtils.postDelayed(object : Runnable {
                        override fun run() {
                            presenter?.registerUser(
                                nickName = nickName,
                                email = email,
                                pwd = pws
                            )
                        }
                    }, 500)
                }
            }
        }
    }

    /**
     * A failed load only dismisses the progress dialog shown by onLoading.
     */
    override fun onLoadFail() {
        hideProgressTipDialog()
    }

    /**
     * A successful load only dismisses the progress dialog.
     */
    override fun onLoadSuccess() {
        hideProgressTipDialog()
    }

    /**
     * The progress dialog stays visible until onLoadFail, onLoadSuccess or onLoginSuccess hides
     * it.
     */
    override fun onLoading() {
        showProgressTipDialog()
    }

    /**
     * The dialog is hidden, the home screen is opened, and this activity is closed so back does
     * not return to registration.
     */
    override fun onLoginSuccess() {
        hideProgressTipDialog()

        //跳转到首页
        startActivity(Intent(mActivity, MainActivity2::class.java))
        finishActivity()
    }

    override fun toSignPage() {
        // This triggers tvSignin's click handling through a simulated click. Nothing happens if
        // the binding is null.
        mViewBinding?.tvSignin?.performClick()
    }

    override fun initViewBinding(inflater: LayoutInflater): RegisterBinding {
        // The layout is inflated without a parent.
        return RegisterBinding.inflate(inflater)
    }

    companion object {
        /**
         * Arguments are set only when a bundle is passed; otherwise the fragment's arguments are
         * left untouched.
         */
        fun newInstance(args: Bundle? = null): RegisterFragment {
            return RegisterFragment().apply {
                args?.let { arguments = it }
            }
        }
    }

}
