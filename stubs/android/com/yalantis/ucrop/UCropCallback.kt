// Stand-in for the uCrop image cropper (its AndroidX build is not served by any registry here):
// the callback the app hands to UCrop.k. See README, "Stand-ins".
package com.yalantis.ucrop

import android.net.Uri

/** Told when a crop started with UCrop.m has finished. */
interface UCropCallback {
    /** [resultUri] is the written destination, or null when the crop failed. */
    fun onCropFinished(resultUri: Uri?)
}
