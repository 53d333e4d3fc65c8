package com.seltevel.chaoshandialect.welcome

import com.seltevel.architecture.mvp.BasePresenter

/**
 * Presenter with no logic of its own, bound to IWelcomeView.
 */
class WelcomePresenter : BasePresenter<IWelcomeView>()
