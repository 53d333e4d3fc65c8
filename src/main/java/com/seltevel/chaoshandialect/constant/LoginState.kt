package com.seltevel.chaoshandialect.constant

/**
 * 登录状态标量维护类
 */
object LoginState {
    //未登录状态
    const val LOGIN_STATE_UNLOGIN = 1

    //已登录状态
    const val LOGIN_STATE_LOGIN = 2
}
