/*
 * Shows a web page for a given url inside a page scaffold with an empty title.
 * ArticleDetailContent hosts a WebView whose client sets a shared loading flag to true when a page
 * starts and to false when it finishes. The loading indicator reads that flag through a lambda, so
 * it follows each change without the WebView being rebuilt.
 */
package com.seltevel.chaoshandialect.ui.page

import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ArticleDetailsScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    url: String,
    onBack: () -> Unit = {}
) {
    PageScaffold(
        modifier = modifier,
        pageTitle = "",
        values = paddingValues,
        onBack = onBack
    ) {
        // Only the bottom inset from paddingValues is reapplied to the web content.
        ArticleDetailContent(
            modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
            url = url
        )
    }
}

@Composable
fun ArticleDetailContent(modifier: Modifier = Modifier, url: String) {
    // Starts false and is changed only by the WebView client callbacks below; remember keeps it
    // across recompositions.
    val loading = remember {
        mutableStateOf(false)
    }
    // The factory runs once, when the view is created, so the url is loaded only then; a later url
    // value does not trigger a reload.
    AndroidView(factory = {
        WebView(it).apply {
            settings.setJavaScriptEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(true)
            settings.setDisplayZoomControls(false)
            settings.setUseWideViewPort(true)
            settings.setLoadWithOverviewMode(true)
            settings.setDefaultFontSize(16)
            settings.setJavaScriptEnabled(true)
            // Lets a page served over https load subresources over plain http.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: android.webkit.WebView, url: String) {
                    super.onPageFinished(view, url)
                    loading.value = false
                }

                override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loading.value = true
                }
            }
            loadUrl(url)
        }
    }, modifier = modifier.fillMaxSize())
    // The indicator's fade-out begins only after a 1000 ms delay.
    val exitTransition = fadeOut(animationSpec = tween(delayMillis = 1000))
    AnimatedLoadingIndicator(exit = exitTransition, isLoading = { loading.value })
}
