/*
 * Registers a user and then logs in with the same email and password. registerUser saves both
 * values, builds a sign off the main thread (salted text hashed by md5Handle, URL-encoded,
 * RSA-encrypted with an embedded public key, then Base64-encoded) and sends the registration
 * through mRegisterListener. When registration succeeds, toLogin reuses the saved values to call
 * login. mLoginListener then stores the value from ApiServiceManager.getXTQL() and the login state
 * in SpRepository before telling the view.
 */
package com.seltevel.chaoshandialect.login.register

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshaodialect.R
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_LOGIN
import com.seltevel.chaoshandialect.repository.model.RegisterRequestModel
import com.seltevel.chaoshandialect.repository.model.RegisterResponseModel
import crypto.Base64Utils
import crypto.RsaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import digest.Md5Utils
import java.net.URLEncoder

class RegisterPresenter : BasePresenter<IRegisterView>() {

    private var mEmail = ""
    private var mPassword = ""

    /**
     * The body is typed Void, so success is judged only by whether ApiServiceManager.getXTQL()
     * returns a non-empty value. An empty value goes through onFailed(-1, ...), which gives the
     * view onLoadFail and a sign_fail toast.
     */
    private val mLoginListener = object : HttpRequestListener<Void> {
        override fun onSuccess() {
            val xtql = ApiServiceManager.getXTQL()
            if (xtql.isNotEmpty()) {
                // Both keys are written before onLoginSuccess, so code run from that callback
                // finds them already set.
                SpRepository.setStringValue("KEY_LOGIN_XTQL", xtql)
                SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_LOGIN)
                getView()?.onLoginSuccess()
            } else {
                onFailed(-1, ResourceUtils.getString(R.string.sign_fail))
            }
        }

        // Same steps as the no-argument onSuccess; which of the two is called depends on the
        // request repository.
        override fun onSuccess(data: Void) {
            val xtql = ApiServiceManager.getXTQL()
            if (xtql.isNotEmpty()) {
                SpRepository.setStringValue("KEY_LOGIN_XTQL", xtql)
                SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_LOGIN)
                getView()?.onLoginSuccess()
            } else {
                onFailed(-1, ResourceUtils.getString(R.string.sign_fail))
            }
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            getView()?.onLoadFail()
            ToastUtil.show(errorMsg)
        }

        // Exceptions show a fixed sign_fail message, while onFailed shows the server's errorMsg.
        override fun onError(e: Throwable) {
            getView()?.onLoadFail()
            ToastUtil.showRes(R.string.sign_fail)
        }
    }

    /**
     * Both onSuccess variants ignore the response body and continue to toLogin. onError only
     * clears the loading state and shows no toast.
     */
    internal val mRegisterListener = object : HttpRequestListener<RegisterResponseModel> {
        override fun onSuccess() {
            toLogin()
        }

        override fun onSuccess(data: RegisterResponseModel) {
            toLogin()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            getView()?.onLoadFail()
            ToastUtil.show(errorMsg)
        }

        override fun onStart() {
            getView()?.onLoading()
        }

        override fun onError(e: Throwable) {
            getView()?.onLoadFail()
        }
    }

    /**
     * If either saved value is empty, which covers registerUser never having run, the view is sent
     * to the sign page instead of logging in.
     */
    internal fun toLogin() {
        if (mEmail.isNotEmpty() && mPassword.isNotEmpty()) {
            login(mEmail, mPassword)
        } else {
            getView()?.toSignPage()
        }
    }

    /**
     * The password goes into the form exactly as given, under the USERNAME and PASSWORD keys.
     */
    fun login(username: String, password: String) {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mLoginListener) {
                val params = HashMap<String, String>()
                params[USERNAME] = username
                params[PASSWORD] = password
                CSDApiManager.getInstance().login(params)
            }
        }
    }

    fun registerUser(
        nickName: String,
        email: String,
        pwd: String
    ) {
        // Saved before the request so toLogin can reuse them once registration succeeds; each
        // later call overwrites them.
        mEmail = email
        mPassword = pwd
        mPresenterScope.launch {
            // Only the sign is made on the IO dispatcher; the request's callbacks (toasts, the
            // view) run on the main thread.
            val signBase64Str = withContext(Dispatchers.IO) {
                // The sign source joins email and nickName with hyphens, then adds a fixed suffix;
                // the password takes no part in the sign.
                val signSource =
                    email + "-" + nickName + "-YOUR_SIGN_SALT"

                // 对当前密码进行 md5 处理
                val md5Str = md5Handle(signSource)

                // 继续进行 urlEncode 处理
                val urlEncodeStr = URLEncoder.encode(md5Str, "UTF-8")

                // 使用 RSA 进行加密处理
                val rsaSign = RsaUtils.encryptByPublicKey(
                    urlEncodeStr.toByteArray(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPEaBoSSdHgK32dsM4H407pOmqSliYz6qh1m5i2ZHY1rF+0ze2VAXf4d+XU4kk2L5L1itHIdxMzMoxHI+F4ZGaeETQLluDJlRpcJL+ZTjEAI6CBNtmGFCTd1QB3AHco1txch04PzMpcjLIa6WzHrI65/bF0kCmo2mQNHLQ+W5hvwIDAQAB"
                )

                // 最后 在使用 base64 进行转码 -> result
                Base64Utils.encode(rsaSign)
            }
            // This runs only after withContext returns, so signBase64Str is complete when the
            // request is built.
            mHttpRequestRepository.executeHttp(mRegisterListener) {
                CSDApiManager.getInstance().registerUser(
                    RegisterRequestModel(
                        nickName, email,
                        pwd, signBase64Str
                    )
                )
            }
        }
    }

    /**
     * md5 处理
     */
    internal fun md5Handle(originStr: String): String {
        // Each round hashes the hex string from the round before, four rounds in all, and the last
        // hex string is returned.
        val md51 = Md5Utils.md5Hex(originStr)
        val md52 = Md5Utils.md5Hex(md51)
        val md53 = Md5Utils.md5Hex(md52)
        return Md5Utils.md5Hex(md53)
    }

    /**
     * Form field names used by login.
     */
    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
    }
}
