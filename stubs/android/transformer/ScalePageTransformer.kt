// Stand-in for the page-transformer helper library (not served by any registry here): only the
// class the app uses. See README, "Stand-ins".
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** Shows the current page at full size and scales side pages down to [minScale]. */
class ScalePageTransformer(private val minScale: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = minScale + (1f - minScale) * (1f - min(abs(position), 1f))
        page.scaleX = scale
        page.scaleY = scale
    }
}
