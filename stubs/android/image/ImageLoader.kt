// Stand-in for the image-loading wrapper the app was built with (not served): requests run on
// Coil 2, which the app also uses directly. See README, "Stand-ins".
package image

import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.Coil
import coil.load
import coil.transform.RoundedCornersTransformation

object ImageLoader {
    private var context: Context? = null

    @JvmStatic fun init(application: Application) { context = application }

    @JvmStatic fun with(context: Context) = Request(context, null)

    @JvmStatic fun with(fragment: Fragment) = Request(fragment.requireContext(), fragment)

    /** Empties the disk cache of downloaded images. */
    @JvmStatic fun clearDiskCache() {
        context?.let { Coil.imageLoader(it).diskCache?.clear() }
    }

    class Request(private val context: Context, private val fragment: Fragment?) {
        private var data: Any? = null
        private var corners: RoundedCornersTransformation? = null

        fun load(data: Any?) = apply { this.data = data }

        /** Rounds all corners by the given radius in px. */
        fun roundedCorners(radius: Int) = apply { corners = RoundedCornersTransformation(radius.toFloat()) }

        /** Rounds each corner by its own radius in px. */
        fun roundedCorners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
            apply { corners = RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight) }

        fun into(view: ImageView) {
            view.load(data, Coil.imageLoader(context)) {
                corners?.let { transformations(it) }
                fragment?.let { lifecycle(it) }
            }
        }
    }
}
