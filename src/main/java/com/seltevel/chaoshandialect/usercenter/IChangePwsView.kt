/*
 * Callback the change-password screen implements so its presenter can report success.
 */
package com.seltevel.chaoshandialect.usercenter

import com.seltevel.architecture.mvp.IMvpView

/**
 * 用户中心
 * CSDDialect
 */
interface IChangePwsView : IMvpView {
    fun changePwsSuccess()
}
