/*
 * Callbacks a user-center screen implements so its presenter can report cancellation, refreshed
 * user info, an uploaded avatar path and a name change.
 */
package com.seltevel.chaoshandialect.usercenter

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel

/**
 * 用户中心
 * CSDDialect
 */
interface IUserCenterView : IMvpView {
    fun userCancelSuccess()
    fun updateUserInfo(model: UserInfoResponseModel)
    fun uploadAvatarSuccess(path: String)
    fun changeUserNameSuccess(name: String)
}
