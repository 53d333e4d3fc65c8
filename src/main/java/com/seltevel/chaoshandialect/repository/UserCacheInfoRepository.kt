/*
 * Holds cached user info in one process-wide mutable slot, null until assigned.
 */
package com.seltevel.chaoshandialect.repository

import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel

object UserCacheInfoRepository {
    var mUserInfoResponseModel: UserInfoResponseModel? = null
}
