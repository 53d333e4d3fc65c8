/*
 * Sends a forgot-password request for an email. The request carries the email in plain form and a
 * token derived from it. The token is made by hashing the email plus a fixed suffix with four
 * chained MD5 rounds. That hash is then URL-encoded, RSA-encrypted with an embedded public key and
 * Base64-encoded. mForgetListener turns the HTTP lifecycle into IForgetView calls, and each call
 * is skipped when no view is attached.
 */
package com.seltevel.chaoshandialect.login.forget

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.login.forget.model.ForgetRequestModel
import com.seltevel.chaoshandialect.repository.CSDApiManager

import crypto.Base64Utils
import crypto.RsaUtils

import java.net.URLEncoder

import kotlinx.coroutines.launch

import toast.ToastUtil

import digest.Md5Utils

/**
 * 忘记密码Presenter
 */
class ForgetPresenter : BasePresenter<IForgetView>() {

    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
    }

    private val mForgetListener = object : HttpRequestListener<Void> {
        override fun onStart() {
            view?.onLoading()
        }

        // The no-argument success callback is the one that tells the view; the data overload does
        // nothing.
        override fun onSuccess() {
            view?.onLoadSuccess()
        }

        override fun onSuccess(data: Void) {}

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        // Ends loading and shows the error message in a toast.
        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
            ToastUtil.showText(errorMsg)
        }
    }

    /**
     * md5加密处理，对字符串连续做四次md5
     */
    private fun md5Handle(originStr: String): String {
        // Each round hashes the hex output of the previous round, giving md5Hex applied four times
        // in a row.
        var strHandle = originStr
        strHandle = Md5Utils.md5Hex(strHandle)
        strHandle = Md5Utils.md5Hex(strHandle)
        strHandle = Md5Utils.md5Hex(strHandle)
        strHandle = Md5Utils.md5Hex(strHandle)
        return strHandle
    }

    fun forgetPassword(email: String) {
        // Runs in the presenter's scope, and executeHttp reports progress through mForgetListener.
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mForgetListener) {
                val md5Str = md5Handle("$email-SALT_PLACEHOLDER")
                //编码
                val encode = URLEncoder.encode(md5Str, "UTF-8")
                //公钥加密
                val rsaSign = RsaUtils.encryptByPublicKey(
                    encode.toByteArray(Charsets.UTF_8),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPEaBoSSdHgK32dsM4H407pOmqSliYz6qh1m5i2ZHY1rF+0ze2VAXf4d+XU4kk2L5L1itHIdxMzMoxHI+F4ZGaeETQLluDJlRpcJL+ZTjEAI6CBNtmGFCTd1QB3AHco1txch04PzMpcjLIa6WzHrI65/bF0kCmo2mQNHLQ+W5hvwIDAQAB"
                )
                //base64转码
                val crypt = Base64Utils.encode(rsaSign)
                CSDApiManager.getInstance().forgetPwsApi(ForgetRequestModel(email, crypt))
            }
        }
    }

}
