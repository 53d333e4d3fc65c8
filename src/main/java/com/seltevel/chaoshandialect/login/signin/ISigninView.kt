package com.seltevel.chaoshandialect.login.signin

import com.seltevel.architecture.mvp.IMvpView

/**
 * @description: 登录view层
 */
interface ISigninView : IMvpView
