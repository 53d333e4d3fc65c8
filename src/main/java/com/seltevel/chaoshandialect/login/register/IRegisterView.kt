/*
 * Declares onLoginSuccess and toSignPage on top of IMvpView, as callbacks for a presenter to call.
 */
package com.seltevel.chaoshandialect.login.register

import com.seltevel.architecture.mvp.IMvpView

interface IRegisterView : IMvpView {
    fun onLoginSuccess()
    fun toSignPage()
}
