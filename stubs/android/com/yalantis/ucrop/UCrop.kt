// Stand-in for the uCrop image cropper (its AndroidX build is not served by any registry here):
// only the members the app calls, with the caller's one-letter names. There is no cropping screen:
// m() crops the centre square of the source image and writes it to the destination. See README,
// "Stand-ins".
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import kotlin.math.min

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options = Options()
    private var callback: UCropCallback? = null

    companion object {
        /** Key under which the result Intent carries the destination Uri (read by PictureSelector). */
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        private const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        private const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"

        /** A crop of [source] written to [destination]. */
        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)
    }

    fun withOptions(options: Options): UCrop {
        this.options = options
        return this
    }

    /** Sets the callback told when the crop has finished. */
    fun k(callback: UCropCallback?): UCrop {
        this.callback = callback
        return this
    }

    /**
     * Starts the crop: on a worker thread, decodes the source, crops its centre square and writes it
     * to the destination in the options' format and quality. Then, on the main thread, tells the
     * callback and hands the result to [fragment]'s onActivityResult with [requestCode], as the
     * crop screen's result would arrive (RESULT_OK with the output Uri, or RESULT_CANCELED).
     */
    fun m(activity: Activity, fragment: Fragment, requestCode: Int) {
        val resolver = activity.applicationContext.contentResolver
        Thread {
            val size = try {
                // Decode at most about 2048 px on the shorter side.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 2048) sample *= 2
                val decode = BitmapFactory.Options().apply { inSampleSize = sample }
                val bitmap = resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, decode) }
                    ?: error("cannot decode $source")
                val side = min(bitmap.width, bitmap.height)
                val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
                resolver.openOutputStream(destination)?.use { square.compress(options.compressFormat, options.quality, it) }
                    ?: error("cannot write $destination")
                side
            } catch (e: Exception) {
                -1
            }
            Handler(Looper.getMainLooper()).post {
                val ok = size > 0
                callback?.onCropFinished(if (ok) destination else null)
                val data = Intent().apply {
                    if (ok) {
                        putExtra(EXTRA_OUTPUT_URI, destination)
                        putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, size)
                        putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, size)
                    }
                }
                if (fragment.isAdded) {
                    @Suppress("DEPRECATION")
                    fragment.onActivityResult(requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
                }
            }
        }.start()
    }

    /** Crop settings; only the output format and quality change what m() writes. */
    class Options {
        var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            private set
        var quality = 90
            private set
        var outputDir: String? = null
            private set
        private val flags = HashMap<String, Any>()

        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            compressFormat = format
        }

        /** A boolean display setting of the crop screen; stored only. */
        fun b(value: Boolean) { flags["b"] = value }

        /** A boolean display setting of the crop screen; stored only. */
        fun c(value: Boolean) { flags["c"] = value }

        /** A boolean display setting of the crop screen; stored only. */
        fun d(value: Boolean) { flags["d"] = value }

        /** Sets the compression quality (0-100) of the written image. */
        fun f(quality: Int) { this.quality = quality }

        /** Sets the output folder (the app passes its sandbox dir); stored only, m() writes to the destination Uri. */
        fun g(dir: String?) { outputDir = dir }

        /** A boolean crop-screen setting; stored only. */
        fun h(value: Boolean) { flags["h"] = value }

        /** A boolean crop-screen setting; stored only. */
        fun i(value: Boolean) { flags["i"] = value }

        /** A float crop-screen setting (the app passes 100f); stored only. */
        fun j(value: Float) { flags["j"] = value }

        /** A boolean crop-screen setting; stored only. */
        fun k(value: Boolean) { flags["k"] = value }

        /** A boolean crop-screen setting; stored only. */
        fun l(value: Boolean) { flags["l"] = value }
    }
}
