// Stand-in for the logging library the app was built with (not served by any registry here): the
// members the app calls, written to android.util.Log. See README, "Stand-ins".
package util

import android.content.Context
import android.util.Log

object LogUtil {
    private var defaultTag = "LogUtil"

    @JvmStatic fun log(tag: String?, msg: String?) { Log.d(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun debug(tag: String?, msg: String?) { Log.d(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun i(msg: String?) { Log.i(defaultTag, msg.toString()) }

    @JvmStatic fun i(tag: String?, msg: String?) { Log.i(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun info(tag: String?, msg: String?) { Log.i(tag ?: defaultTag, msg.toString()) }

    /** Logs a JSON-ish payload under the tag. */
    @JvmStatic fun j(tag: String?, msg: String?) { Log.v(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun error(tag: String?, msg: String?) { Log.e(tag ?: defaultTag, msg.toString()) }

    @JvmStatic fun print(msg: String?) { Log.d(defaultTag, msg.toString()) }

    @JvmStatic fun builder(context: Context) = Builder()

    class Builder {
        private var tag = defaultTag
        fun tag(tag: String) = apply { this.tag = tag }
        fun showThreadInfo(show: Boolean) = this
        fun showBorder(show: Boolean) = this
        fun methodCount(count: Int) = this
        fun build() { defaultTag = tag }
    }
}
