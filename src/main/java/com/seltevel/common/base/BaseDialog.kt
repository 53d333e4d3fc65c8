/*
 * Extends GenjiDialog so that one listener hears both dismiss calls and cancels. Each call to
 * setDismissListener replaces the stored listener.
 */
package com.seltevel.common.base

import android.content.DialogInterface
import com.ly.genjidialog.GenjiDialog

class BaseDialog : GenjiDialog() {
    private var mListener: DialogDismissListener? = null

    override fun dismiss() {
        super.dismiss()
        // Runs after the superclass dismiss, so the listener fires once dismissal has begun.
        mListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mListener?.onDismiss()
    }

    interface DialogDismissListener {
        fun onDismiss()
    }

    fun setDismissListener(listener: DialogDismissListener) {
        mListener = listener
    }
}
