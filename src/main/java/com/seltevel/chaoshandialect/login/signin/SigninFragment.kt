/*
 * Runs the sign-in screen: it validates the email and password fields, then hands them to the
 * presenter's login, and it also offers guest login, a Google sign-in launch and links to
 * register, reset the password or read the privacy policy. The isRightEmail and isRightPassword
 * flags are shared between the focus listeners, the text watchers and the sign-in button, so a
 * field is rechecked on each edit once it has failed. The presenter reports progress through
 * onLoading, onLoadSuccess and onLoadFail, and success moves on to MainActivity2. A privacy prompt
 * appears at startup until the user accepts it, and Back must be pressed twice within two seconds
 * to leave.
 */
package com.seltevel.chaoshandialect.login.signin

import databinding.FragmentSigninBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.drake.softinput.setWindowSoftInput
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.architecture.utils.HandlerUtils
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.architecture.utils.ValidateUtils
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.constant.CommonConstant.MAX_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.constant.CommonConstant.MIN_PASSWORD_LENGTH
import com.seltevel.chaoshandialect.login.forget.ForgetActivity
import com.seltevel.chaoshandialect.login.register.RegisterActivity
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.ViewConvertListener
import com.ly.genjidialog.other.DialogGravity
import com.ly.genjidialog.other.ViewHolder
import toast.ToastUtil
import util.LogUtil

/**
 * @description: 登录Fragment层
 */
class SigninFragment : CSDBaseFragment<ISigninView, SigninPresenter, FragmentSigninBinding>(), ISigninView {

    /**
     * Time of the last Back press that showed the exit toast; 0 means none yet, which makes the
     * next press show the toast.
     */
    private var mLastTime: Long = 0

    /**
     * 隐私政策弹框
     */
    var mPrivacyPolicyPromptDialog: GenjiDialog? = null

    /**
     *  check用户名
     */
    private var isRightEmail = true

    /**
     *  check密码
     */
    private var isRightPassword = true

    /**
     * GG登录回调
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        LogUtil.info(TAG, "result.resultCode:${result.resultCode}  result.data:${result.data}")
        // Only a result with the cancelled code and a non-null intent is passed to
        // handleSignInResult; any other result is just logged.
        if (result.resultCode == Activity.RESULT_CANCELED && result.data != null) {
            val googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleSignInResult(googleSignInAccountTask)
        }
    }

    companion object {

        const val GG_SIGN_IN = 0x03E9

        /**
         * Arguments are set only when a bundle is given, so newInstance() leaves arguments as they
         * are.
         */
        fun newInstance(bundle: Bundle? = null): SigninFragment {
            return SigninFragment().apply { if (bundle != null) arguments = bundle }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentSigninBinding {
        return FragmentSigninBinding.inflate(inflater)
    }

    override fun onInitView(states: Bundle?) {

        mViewBinding?.run {

            //适配底部小白条
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                insets.run {
                    // Pads the page body by the system bars' bottom inset, so content clears the
                    // gesture or navigation bar.
                    val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    pageBody.updatePadding(bottom = bottomInset)
                }
                // The insets are returned unconsumed, so views further down still receive them.
                insets
            }

            //密码以星号显示
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

            //监听键盘展开、收起
            this@SigninFragment.setWindowSoftInput(
                tvSignin,
                root,
                null,
                20
            )

            //监听用户名输入框焦点是否失去
            etEmail.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // Checks only when focus leaves the field, so no error shows while the
                        // user is typing for the first time.
                        checkEmail(etEmail.text.toString())
                    }
                }

            //监听用户名是否被输入
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (!isRightEmail) {
                        // Runs only after the field has already failed a check; each edit then
                        // rechecks it, so the error clears as soon as the text is valid.
                        checkEmail(etEmail.text.toString())
                    }
                }

            })

            //监听密码输入框焦点是否失去
            etPassword.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // Same focus-out rule as the email field: validation waits until the user
                        // leaves the password box.
                        checkPassWord(etPassword.text.toString())
                    }
                }

            //监听密码是否被输入
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (!isRightPassword) {
                        // Once the password has been flagged, every edit rechecks it, so the error
                        // disappears the moment the length falls into range.
                        checkPassWord(etPassword.text.toString())
                    }
                }

            })

            //注册
            SingleClickUtil.onSingleClick(tvRegister) { startActivity(Intent(mActivity, RegisterActivity::class.java)).also { finishActivity() } }

            //忘记密码
            SingleClickUtil.onSingleClick(tvForget) { startActivity(Intent(mActivity, ForgetActivity::class.java)).also { finishActivity() } }

            //隐私政策
            SingleClickUtil.onSingleClick(tvPrivacy) { openPrivacyPolicyPage() }

            //登录
            SingleClickUtil.onSingleClick(tvSignin) {
                hideKeyBoard()
                val account = etEmail.text.toString()
                // Passing true makes an empty field count as an error here, unlike on focus loss.
                // Both checks run before the flags are read, so both error messages can appear
                // together.
                checkEmail(account, true)
                val pwd = etPassword.text.toString()
                checkPassWord(pwd, true)
                if (isRightEmail && isRightPassword) {
                    // Login runs half a second later through HandlerUtils, after the keyboard hide
                    // request, and only when both fields passed.
                    HandlerUtils.postDelayed({ presenter?.login(account, pwd) }, 500)
                }
            }

            //游客模式登录
            SingleClickUtil.onSingleClick(tvGuestSignin) {
                presenter?.guestLogin()
            }

            //显示密码
            SingleClickUtil.onSingleClick(ivPasswordShow) {
                // Switches between masked and plain text and swaps the eye icon to match. The icon
                // shown is ic_show_password while the text is visible.
                etPassword.transformationMethod =
                    if (etPassword.transformationMethod is PasswordTransformationMethod) {
                        ivPasswordShow.setImageResource(R.drawable.ic_show_password)
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        ivPasswordShow.setImageResource(R.drawable.ic_hide_password)
                        PasswordTransformationMethod.getInstance()
                    }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.length())
            }

            //Google登录
            SingleClickUtil.onSingleClick(ivGoogle) { googleLogin() }
        }

        //显示隐私政策提示框
        showPrivacyPolicyPromptDialog()
    }

    /**
     * 检查用户名
     */
    private fun checkEmail(str: String, fromSignBtn: Boolean = false) {
        // An empty string returns early unless the check comes from the sign-in button. This
        // leaves isRightEmail and the error UI unchanged.
        val isNotNull = (str.length != 0)
        if (!(isNotNull || fromSignBtn)) return
        mViewBinding?.run {
            // A valid address restores the normal background, clears the error text and sets the
            // flag true. Any other input gets the error background and message, and the flag is
            // set false.
            if (ValidateUtils.isEmail(str)) {
                etEmail.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                tvEmailError.text = null
                isRightEmail = true
                return@run
            }
            etEmail.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
            tvEmailError.text = getString(R.string.username_error_tip)
            isRightEmail = false
        }
    }

    /**
     * 检查密码
     */
    private fun checkPassWord(str: String, fromSignBtn: Boolean = false) {
        val isNotNull = (str.length != 0)
        if (!(isNotNull || fromSignBtn)) return
        mViewBinding?.run {
            // The range is inclusive at both ends, so a password of exactly MIN_PASSWORD_LENGTH or
            // MAX_PASSWORD_LENGTH characters passes. No other character rule is applied.
            if (str.length in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
                etPassword.setBackgroundResource(R.drawable.shape_login_edittext_bg)
                tvPasswordError.text = null
                isRightPassword = true
                return@run
            }
            etPassword.setBackgroundResource(R.drawable.shape_login_edittext_error_bg)
            tvPasswordError.text = getString(R.string.password_error_tip)
            isRightPassword = false
        }
    }

    /**
     * GG登录
     */
    private fun googleLogin() {
        LogUtil.info(TAG, "googleLogin")
        // Requests an ID token, email, profile and ID in the sign-in options. The client built
        // from them supplies the intent that activityResultLauncher starts, and its result comes
        // back through the launcher's callback.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail().requestProfile().requestId().build()
        val client = GoogleSignIn.getClient(mActivity, gso)
        activityResultLauncher.launch(client.signInIntent)
    }

    /**
     * GG登录回调
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the sign-in task failed; the catch below logs its
            // status code and message.
            val account = completedTask.getResult(ApiException::class.java)
            val id = account?.id ?: ""
            LogUtil.debug(TAG, "Google ID$id")
            val personName = account?.givenName ?: ""
            LogUtil.debug(TAG, "Google First Name:$personName")
            val personFamilyName = account?.familyName ?: ""
            LogUtil.debug(TAG, "Google Last Name:$personFamilyName")
            val personEmail = account?.email ?: ""
            LogUtil.debug(TAG, "Google Email:$personEmail")
            // photoUrl.toString() on a null Uri gives the text "null" rather than an empty string,
            // unlike the other fields.
            val personPhoto = account?.photoUrl.toString()
            LogUtil.debug(TAG, "Google Profile Pic URL:$personPhoto")
            val googleIdToken = account?.idToken ?: ""
            // 不在日志中输出令牌内容
            LogUtil.debug(TAG, "Google ID Token :${if (googleIdToken.isEmpty()) "" else "******"}")
        } catch (e: ApiException) {
            LogUtil.error(TAG, "failed code" + e.statusCode + " msg:" + e.message)
        }
    }

    override fun onLoading() {
        // Shows the progress dialog; onLoadSuccess and onLoadFail both hide it again.
        showProgressTipDialog()
    }

    override fun onLoadSuccess() {
        hideProgressTipDialog()
        // Opens the main screen and then finishes the host activity, so Back does not return to
        // sign-in.
        startActivity(Intent(mActivity, MainActivity2::class.java)).also { finishActivity() }
    }

    override fun onLoadFail() {
        // On failure only the progress dialog is hidden, and the user stays on the form with the
        // fields as they were.
        hideProgressTipDialog()
    }

    /**
     * 打开隐私政策页面
     */
    fun openPrivacyPolicyPage() {
        // requireActivity throws if the fragment is no longer attached, so this must be called
        // while the fragment is attached.
        requireActivity().run {
            WebViewActivity.start(this, "https://app.example/privacyPolicy/")
        }
    }

    /**
     * 显示隐私政策提示框
     */
    private fun showPrivacyPolicyPromptDialog() {
        // The dialog is built only when none is already held and the stored
        // KEY_READ_PRIVACY_AGREEMENT flag is false, which prevents a second prompt from stacking
        // on the first.
        if (mPrivacyPolicyPromptDialog == null && !SpRepository.getBooleanValue(
                "KEY_READ_PRIVACY_AGREEMENT",
                false
            )
        ) {
            mPrivacyPolicyPromptDialog = GenjiDialog().apply {
                dialogOptions.setLayoutId(R.layout.layout_privacy_policy_prompt_dialog)
                dialogOptions.gravity = DialogGravity.CENTER_CENTER
                dialogOptions.width = ResourceUtils.getDimension(R.dimen.p300).toInt()
                dialogOptions.height = ResourceUtils.getDimension(R.dimen.p250).toInt()
                dialogOptions.animStyle = R.style.AlphaEnterExitAnimation
                dialogOptions.dimAmount = 0.5f
                // Both cancel options are off, so only the two buttons in the layout close the
                // dialog.
                dialogOptions.outCancel = false
                dialogOptions.touchCancel = false
                dialogOptions.convertListener = object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                        holder.getView<TextView>(R.id.tv_cancel)?.let {
                            SingleClickUtil.onSingleClick(it) {
                                // Cancel dismisses without saving the flag, so the prompt appears
                                // again the next time the view is set up.
                                mPrivacyPolicyPromptDialog?.dismissAllowingStateLoss()
                                mPrivacyPolicyPromptDialog = null
                            }
                        }

                        holder.getView<TextView>(R.id.tv_sure)?.let {
                            SingleClickUtil.onSingleClick(it) {
                                mPrivacyPolicyPromptDialog?.dismissAllowingStateLoss()
                                mPrivacyPolicyPromptDialog = null
                                // Accepting stores the flag before opening the policy page, so the
                                // prompt is not shown again.
                                SpRepository.setBooleanValue("KEY_READ_PRIVACY_AGREEMENT", true)
                                openPrivacyPolicyPage()
                            }
                        }
                    }
                }
            }
            // The dialog is shown through the child fragment manager, which ties it to this
            // fragment's lifecycle.
            mPrivacyPolicyPromptDialog?.showOnWindow(childFragmentManager)
        }
    }

    /**
     * 用户连续点击2次退出app
     */
    override fun onBackPressedSupport(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The first press, or any press more than 2000 ms after the last one, shows the exit tip,
        // records the time and returns true to consume the event. For example, presses at 1000 ms
        // and 2500 ms exit, but presses at 1000 ms and 3500 ms just show the tip again.
        return if (currentTime - mLastTime > 2000 || mLastTime == 0L) {
            ToastUtil.show(R.string.app_exit_tip)
            mLastTime = currentTime
            true
        } else {
            // A second press within the window finishes the host activity and then defers to the
            // base handling.
            finishActivity()
            super.onBackPressedSupport()
        }
    }
}
