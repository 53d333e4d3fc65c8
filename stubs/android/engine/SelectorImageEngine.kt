// Stand-in for the app's PictureSelector engine helpers (not served by any registry here): an
// ImageEngine that loads with Coil 2. See README, "Stand-ins".
package engine

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/** Loads the picker's images with Coil. */
class SelectorImageEngine private constructor() : ImageEngine {
    companion object {
        @JvmStatic
        fun create(): SelectorImageEngine = SelectorImageEngine()
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { if (maxWidth > 0 && maxHeight > 0) size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { size(180, 180) }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) { size(200, 200) }
    }

    /** Coil has no global pause; nothing to do. */
    override fun pauseRequests(context: Context) {}

    /** Coil has no global pause; nothing to do. */
    override fun resumeRequests(context: Context) {}
}
