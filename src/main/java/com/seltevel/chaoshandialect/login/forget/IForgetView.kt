package com.seltevel.chaoshandialect.login.forget

import com.seltevel.architecture.mvp.IMvpView

/**
 * 忘记密码view接口
 */
interface IForgetView : IMvpView
