/*
 * Hosts a single WebViewFragment for a web page. start puts the URL into an intent extra, and
 * onCreateFragment reads it back and hands it to the fragment in a bundle under the same key. The
 * container layout fits the system bars.
 */
package com.seltevel.chaoshandialect.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.seltevel.architecture.databinding.ActivitySingleFragmentFitsBinding
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.ISupportFragment

class WebViewActivity : BaseCSDSingleFragmentActivity() {

  companion object {
    /**
     * This can be called from any Context. The URL travels under the key that onCreateFragment
     * reads, so both places must use the same string.
     */
    fun start(context: Context, url: String) {
      val intent = Intent(context, WebViewActivity::class.java)
      intent.putExtra("EXTR_WEB_URL", url)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Edge-to-edge with a light navigation bar style, using transparent and gray scrims. The page
    // itself stays inside the system bars (the container fits them).
    enableEdgeToEdge(
      navigationBarStyle = SystemBarStyle.light(
        Color.Transparent.toArgb(),
        Color.Gray.toArgb()
      )
    )
  }

  override fun initViewBinding(inflater: LayoutInflater): ViewBinding =
    ActivitySingleFragmentFitsBinding.inflate(inflater)

  override fun onCreateFragment(): ISupportFragment {
    // A missing extra becomes an empty string, so the fragment always gets a non-null URL.
    val webUrl = intent.getStringExtra("EXTR_WEB_URL") ?: ""
    // A fragment already restored after recreation is reused rather than adding a second copy.
    val mFragment = findFragment(WebViewFragment::class.java)
    if (mFragment == null) {
      return WebViewFragment.newInstance(bundleOf("EXTR_WEB_URL" to webUrl))
    }
    return mFragment
  }
}
