/*
 * Marker view contract for the web page screen, adding nothing to IMvpView.
 */
package com.seltevel.chaoshandialect.webview

import com.seltevel.architecture.mvp.IMvpView

interface IWebViewView : IMvpView
