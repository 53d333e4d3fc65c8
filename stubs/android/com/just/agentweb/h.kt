// Stand-in for the AgentWeb WebView library (not served by any registry here): the app only calls
// h.b(context) from Application.attachBaseContext, so this is a no-op. See README, "Stand-ins".
package com.just.agentweb

import android.content.Context

@Suppress("ClassName")
object h {
    /** Early WebView set-up hook of the real library; does nothing here. */
    @JvmStatic
    fun b(context: Context?) {
    }
}
