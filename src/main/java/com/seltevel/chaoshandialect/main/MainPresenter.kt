/*
 * Fetches the user profile on a coroutine in the presenter scope and caches a successful result in
 * UserCacheInfoRepository. All other listener callbacks are empty, so start, failure and error
 * leave the cache as it was. Both main fragments call initUserInfo from loadInitData.
 */
package com.seltevel.chaoshandialect.main

import android.os.Bundle
import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.repository.UserCacheInfoRepository
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import kotlinx.coroutines.launch

class MainPresenter : BasePresenter<IMainView>() {

    /**
     * 用户信息监听
     */
    private val mUserInfoListener =
        object : HttpRequestListener<UserInfoResponseModel> {
            override fun onSuccess(data: UserInfoResponseModel) {
                // Each successful response replaces any model cached before.
                UserCacheInfoRepository.mUserInfoResponseModel = data
            }

            override fun onError(e: Throwable) {

            }

            override fun onStart() {

            }

            override fun onSuccess() {

            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {

            }
        }

    override fun onCreate(args: Bundle?, states: Bundle?) {
        super.onCreate(args, states)
    }

    fun initUserInfo() {
        mPresenterScope.launch {
            // All outcomes are reported through mUserInfoListener.
            mHttpRequestRepository.executeHttp(mUserInfoListener) {
                CSDApiManager.getInstance().getUserInfoApi()
            }
        }
    }
}
