/*
 * Presenter for the splash screen, bound to ISplashView, adding nothing to what BasePresenter
 * provides.
 */
package com.seltevel.chaoshandialect.splash

import com.seltevel.architecture.mvp.BasePresenter

class SplashPresenter : BasePresenter<ISplashView>() {

}
