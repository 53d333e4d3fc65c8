/*
 * User profile data; only the nickname and avatar fields accept null.
 */
package com.seltevel.chaoshandialect.usercenter.model

import androidx.annotation.Keep

@Keep
class UserInfoResponseModel(
    val id: String,//用户id
    val studyLevelId:String,
    val email:String,
    val nickName: String?,//昵称
    val avatar: String? = null,
    val companyIntroduce: String,

) {

}
