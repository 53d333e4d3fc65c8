// Stand-in for the toast library the app was built with (not served): the members the app calls,
// shown with android.widget.Toast. See README, "Stand-ins".
package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short toasts via the init context and any set gravity; null or empty text, or no init,
 * shows nothing.
 */
object ToastUtil {
    private var context: Context? = null
    private var gravity: Int? = null
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic fun init(context: Context) { this.context = context.applicationContext }

    @JvmStatic fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic fun show(@StringRes resId: Int) = showText(context?.getString(resId))

    @JvmStatic fun show(text: String?) = showText(text)

    @JvmStatic fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic fun showToast(text: String?) = showText(text)

    @JvmStatic fun showText(text: String?) {
        val ctx = context ?: return
        if (text.isNullOrEmpty()) return
        val toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
        gravity?.let { toast.setGravity(it, xOffset, yOffset) }
        toast.show()
    }
}
