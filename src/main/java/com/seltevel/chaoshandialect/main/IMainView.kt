/*
 * Marker view contract for the main screens; adds nothing to IMvpView.
 */
package com.seltevel.chaoshandialect.main

import com.seltevel.architecture.mvp.IMvpView

interface IMainView : IMvpView
