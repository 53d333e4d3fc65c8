/*
 * Marker view contract for the welcome screen, adding nothing to IMvpView.
 */
package com.seltevel.chaoshandialect.welcome

import com.seltevel.architecture.mvp.IMvpView

interface IWelcomeView : IMvpView
