// Stand-in for the GenjiDialog library (not served by any registry here): only the members the app
// calls. See README, "Stand-ins".
package com.ly.genjidialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

/** A dialog fragment whose look and content come from its [dialogOptions]. */
open class GenjiDialog : DialogFragment() {
    // Callers use both `dialogOptions` and `getDialogOptions()`; the getter is renamed on the JVM
    // so the two do not clash.
    @get:JvmName("dialogOptionsProperty")
    val dialogOptions = DialogOptions()

    fun getDialogOptions(): DialogOptions = dialogOptions

    /** Shows the dialog through the given fragment manager. */
    fun showOnWindow(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // touchCancel: whether Back cancels the dialog.
        isCancelable = dialogOptions.touchCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Options are not saved; a dialog restored after process death has no layout.
        if (dialogOptions.layoutId == 0) return null
        val view = inflater.inflate(dialogOptions.layoutId, container, false)
        dialogOptions.convertListener?.convertView(ViewHolder(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (view == null) {
            dismissAllowingStateLoss()
            return
        }
        val dialog = dialog ?: return
        // outCancel: whether a touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(dialogOptions.outCancel)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            width = if (dialogOptions.width > 0) dialogOptions.width else WindowManager.LayoutParams.WRAP_CONTENT
            height = if (dialogOptions.height > 0) dialogOptions.height else WindowManager.LayoutParams.WRAP_CONTENT
            gravity = dialogOptions.gravity.value
            dimAmount = dialogOptions.dimAmount
            if (dialogOptions.animStyle != 0) windowAnimations = dialogOptions.animStyle
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
