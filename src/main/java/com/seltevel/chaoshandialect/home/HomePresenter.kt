/*
 * Binds IHomeView to the base presenter, adding no behaviour of its own.
 */
package com.seltevel.chaoshandialect.home

import com.seltevel.architecture.mvp.BasePresenter

class HomePresenter : BasePresenter<IHomeView>()
