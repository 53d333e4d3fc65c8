/*
 * Loads a web page into the WebView held by the view binding, showing a progress bar while each
 * page loads and hiding it when loading finishes. onInitView sets up the WebView and starts the
 * load. Back presses walk the WebView history before the host handles them. onDestroyView destroys
 * the WebView before calling the base onDestroyView.
 */
package com.seltevel.chaoshandialect.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import com.seltevel.common.base.CSDBaseFragment

/**
 * Shows the page whose address comes in the EXTR_WEB_URL argument.
 */
class WebViewFragment : CSDBaseFragment<IWebViewView, WebViewPresenter, WebViewBinding>(), IWebViewView {

    companion object {
        /**
         * Any bundle passed in becomes the fragment's arguments, which onInitView reads for the
         * page address.
         */
        fun newInstance(bundle: Bundle? = null) = WebViewFragment().apply { arguments = bundle }
    }

    override fun initViewBinding(inflater: LayoutInflater): WebViewBinding = WebViewBinding.inflate(inflater)

    override fun onInitView(states: Bundle?) {
        mViewBinding?.run {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                }
            }
            webView.loadUrl(arguments?.getString("EXTR_WEB_URL") ?: "")
        }
    }

    /**
     * Back goes through the page history first.
     */
    override fun onBackPressedSupport(): Boolean {
        // Returning false hands back to the host, both when the binding is gone and when there is
        // no earlier page.
        val webView = mViewBinding?.webView ?: return false
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        mViewBinding?.webView?.destroy()
        super.onDestroyView()
    }
}
