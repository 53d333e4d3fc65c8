/*
 * Presenter for the web page screen, with no logic beyond BasePresenter.
 */
package com.seltevel.chaoshandialect.webview

import com.seltevel.architecture.mvp.BasePresenter

class WebViewPresenter : BasePresenter<IWebViewView>()
