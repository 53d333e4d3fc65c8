package com.seltevel.chaoshandialect.usercenter

import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.seltevel.chaoshandialect.event.BackFromUserCenter
import com.yalantis.ucrop.UCropCallback
import java.io.File
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.OnNewCompressListener

/**
 * Back on the user centre returns to the home tab. Enabled only while the tab is shown.
 */
class BackPressedCallback : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        EventBus.getDefault().post(BackFromUserCenter())
    }
}

/**
 * Hands each compressed picture back to the picture selector; a failed one goes back without a path.
 */
class CompressResultListener(private val call: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {}

    override fun onSuccess(source: String, compressFile: File) {
        call?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        call?.onCallback(source, null)
    }
}

/**
 * The cropped picture reaches the selector through its result, so nothing is left to do here.
 */
class CropCallback : UCropCallback {
    override fun onCropFinished(resultUri: Uri?) {}
}

/**
 * Cancel account dialog: sure cancels the account.
 */
class CancelAccountSureListener(private val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mCancelDialog?.dismissAllowingStateLoss()
        fragment.mCancelDialog = null
        fragment.presenter?.cancelUser()
    }
}

class CancelAccountCancelListener(private val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mCancelDialog?.dismissAllowingStateLoss()
        fragment.mCancelDialog = null
    }
}

/**
 * Change avatar dialog: sure opens the picture selector.
 */
class ChangeAvatarSureListener(private val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mChangeAvatarDialog?.dismissAllowingStateLoss()
        fragment.mChangeAvatarDialog = null
        fragment.showAvatarSelectorDialog()
    }
}

class ChangeAvatarCancelListener(private val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mChangeAvatarDialog?.dismissAllowingStateLoss()
        fragment.mChangeAvatarDialog = null
    }
}
