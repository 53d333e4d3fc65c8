/*
 * Drives sign-in for the view. login sends the username and password through the shared HTTP
 * repository; on success it stores the value from ApiServiceManager.getXTQL together with the
 * logged-in state, then tells the view. guestLogin builds a random email and password and
 * registers them with a signed request. The register listener then calls toLogin, which logs in
 * with the credentials that registerUser saved in mEmail and mPassword, so those fields must be
 * set before the request completes. Failures on either path notify the view.
 */
package com.seltevel.chaoshandialect.login.signin

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_LOGIN
import com.seltevel.chaoshandialect.repository.model.RegisterRequestModel
import com.seltevel.chaoshandialect.repository.model.RegisterResponseModel
import com.seltevel.chaoshaodialect.R
import crypto.Base64Utils
import crypto.RsaUtils
import toast.ToastUtil
import util.LogUtil
import digest.Md5Utils
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.concurrent.ThreadLocalRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SigninPresenter : BasePresenter<ISigninView>() {

    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
    }

    /**
     * Both onSuccess overloads apply one rule: login counts as done only when getXTQL returns a
     * non-empty string. An empty one is routed to onFailed with code -1, so the view sees a
     * failure and the sign_fail text is toasted.
     */
    private val mLoginListener: HttpRequestListener<Void> =
        object : HttpRequestListener<Void> {
            override fun onStart() {
                view?.onLoading()
            }

            override fun onSuccess(data: Void) {
                val xtql = ApiServiceManager.getXTQL()
                LogUtil.log(TAG, "xtql:" + xtql)
                if (xtql.isNotEmpty()) {
                    // Both values are written before onLoadSuccess is called.
                    SpRepository.setStringValue("KEY_LOGIN_XTQL", xtql)
                    SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_LOGIN)
                    view?.onLoadSuccess()
                } else {
                    onFailed(-1, ResourceUtils.getString(R.string.sign_fail))
                }
            }

            override fun onSuccess() {
                val xtql = ApiServiceManager.getXTQL()
                LogUtil.log(TAG, "xtql:" + xtql)
                if (xtql.isNotEmpty()) {
                    SpRepository.setStringValue("KEY_LOGIN_XTQL", xtql)
                    SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_LOGIN)
                    view?.onLoadSuccess()
                } else {
                    onFailed(-1, ResourceUtils.getString(R.string.sign_fail))
                }
            }

            // A thrown error shows the fixed sign_fail resource, while onFailed shows the errorMsg
            // it is given, which is typed as nullable.
            override fun onError(e: Throwable) {
                view?.onLoadFail()
                ToastUtil.showRes(R.string.sign_fail)
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                view?.onLoadFail()
                ToastUtil.showText(errorMsg)
            }
        }

    /**
     * Success with or without a body leads to toLogin, and the response body is only logged.
     * Unlike the login listener, onError here notifies the view without a toast.
     */
    internal val mRegisterListener = object : HttpRequestListener<RegisterResponseModel> {
        override fun onStart() {
            view?.onLoading()
        }

        override fun onSuccess(data: RegisterResponseModel) {
            LogUtil.log(TAG, "onSuccess data:$data")
            toLogin()
        }

        override fun onSuccess() {
            LogUtil.log(TAG, "onSuccess")
            toLogin()
        }

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
            ToastUtil.showText(errorMsg)
        }
    }

    /**
     * Credentials from the last registerUser call. They stay empty until then, and while either is
     * empty toLogin does nothing.
     */
    private var mEmail = ""
    private var mPassword = ""

    // MD5 hex digest applied four times in a row
    internal fun md5Handle(originStr: String): String {
        var md5Str = Md5Utils.md5Hex(originStr)
        md5Str = Md5Utils.md5Hex(md5Str)
        md5Str = Md5Utils.md5Hex(md5Str)
        md5Str = Md5Utils.md5Hex(md5Str)
        return md5Str
    }

    /**
     * Builds six characters from the 36-entry table, then the last five characters of a
     * yyyyMMddHHmmss timestamp, which are the second hour digit, the minutes and the seconds, then
     * a fixed mail suffix.
     */
    private fun randomUserName(): String {
        val chars = arrayOf(
            "a", "b", "c", "d","e", "f",
            "g", "h", "i", "j", "k", "l", "m", "n",
            "o", "p","q", "r", "s", "t", "u",
            "v", "w", "x","y", "z", "0","1", "2",
            "3", "4", "5", "6", "7", "8","9"
        )
        val builder = StringBuffer()
        for (i in 0 until 6) {
            // The upper bound of nextInt is exclusive, so index runs from 0 to 35 and matches the
            // table size.
            val index = ThreadLocalRandom.current().nextInt(0, 36)
            builder.append(chars[index])
        }
        val timestamp = SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis())

        val time = timestamp.subSequence(timestamp.length - 5, timestamp.length)
        LogUtil.log(TAG, "randomUserName time:$time")
        return "$builder$time"+"1@mail.example"
    }

    /**
     * Produces ten characters drawn with SecureRandom from the same 36 lowercase letters and
     * digits.
     */
    private fun randompws(): String {
        val chars = arrayOf(
            "a", "b", "c", "d", "e", "f",
            "g", "h", "i", "j", "k", "l", "m", "n",
            "o", "p", "q", "r", "s", "t", "u",
            "v", "w", "x", "y", "z", "0", "1", "2",
            "3", "4", "5", "6", "7", "8", "9"
        )
        val random = SecureRandom()
        val pswBuilder = StringBuffer()
        for (i in 0 until 10) {
            val index = random.nextInt(36)
            pswBuilder.append(chars[index])
        }
        return pswBuilder.toString()
    }

    /**
     * Runs from the register listener once registration succeeds.
     */
    internal fun toLogin() {
        if (mEmail.isNotEmpty() && mPassword.isNotEmpty()) {
            login(mEmail, mPassword)
        }
    }

    fun guestLogin() {
        val username = randomUserName()
        val pws = randompws()
        LogUtil.log(TAG, "username:$username")
        // The localized guest string becomes the nickname. The generated email and password are
        // also kept for the follow-up login.
        registerUser(globalContext.getString(R.string.guest), username, pws)
    }

    fun login(username: String, password: String) {
        // The request is built inside the lambda given to executeHttp, which reports progress and
        // results through mLoginListener.
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mLoginListener) {
                val params = HashMap<String, String>()
                params.put(USERNAME, username)
                params.put(PASSWORD, password)
                CSDApiManager.getInstance().login(params)
            }
        }
    }

    fun registerUser(nickName: String, email: String, pwd: String) {
        // These are stored before the request starts so that toLogin, called by the register
        // listener, can find them.
        mEmail = email
        mPassword = pwd
        mPresenterScope.launch {
            withContext(Dispatchers.IO) {
                // Sign: RSA-encrypted, Base64-encoded MD5 of email and nickname
                var encryptStr = email + "-" +nickName+ "-Ql2022"
                // The signature is built in this order: four-fold MD5 hex, URL-encoding, UTF-8
                // bytes, RSA encryption with the embedded public key, then Base64. The result is
                // passed as the fourth argument of RegisterRequestModel.
                var md5Str = md5Handle(encryptStr)
                md5Str = URLEncoder.encode(md5Str, "UTF-8")
                var inputByte = md5Str.toByteArray(Charsets.UTF_8)
                val encRegisterKey = RsaUtils.encryptByPublicKey(
                    inputByte,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPEaBoSSdHgK32dsM4H407pOmqSliYz6qh1m5i2ZHY1rF+0ze2VAXf4d+XU4kk2L5L1itHIdxMzMoxHI+F4ZGaeETQLluDJlRpcJL+ZTjEAI6CBNtmGFCTd1QB3AHco1txch04PzMpcjLIa6WzHrI65/bF0kCmo2mQNHLQ+W5hvwIDAQAB"
                )
                val base64Register = Base64Utils.encode(encRegisterKey)
                mHttpRequestRepository.executeHttp(mRegisterListener) {
                    CSDApiManager.getInstance().registerUser(RegisterRequestModel(nickName, email, pwd, base64Register!!))
                }
            }
        }
    }
}
