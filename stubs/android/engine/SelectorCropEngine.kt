// Stand-in for the app's PictureSelector engine helpers (not served by any registry here): a
// CropEngine that hands the picked image to the UCrop stand-in. See README, "Stand-ins".
package engine

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.ArrayList

/**
 * Crops the picked image (centre square) into the app's cache dir with the UCrop stand-in; the
 * result reaches the picker fragment through its onActivityResult.
 */
class SelectorCropEngine : CropEngine {
    override fun onStartCrop(
        fragment: Fragment,
        currentLocalMedia: LocalMedia,
        dataSource: ArrayList<LocalMedia>,
        requestCode: Int,
    ) {
        val path = currentLocalMedia.availablePath
        val source = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        val destination = Uri.fromFile(File(fragment.requireContext().cacheDir, "CROP_${System.currentTimeMillis()}.jpeg"))
        UCrop.of(source, destination).m(fragment.requireActivity(), fragment, requestCode)
    }
}
