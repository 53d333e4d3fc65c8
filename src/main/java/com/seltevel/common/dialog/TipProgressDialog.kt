/*
 * Shows a non-cancelable DialogFragment holding a progress layout with one line of text.
 * showDialog stores the string resource in the arguments before calling show. onCreateView reads
 * that resource back while building the view. hideDialog dismisses the dialog without failing if
 * the state is already saved.
 */
package com.seltevel.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.seltevel.common.R

/**
 * A small spinner dialog with a line of text, shown while a request runs.
 */
class TipProgressDialog : DialogFragment() {

    fun showDialog(manager: FragmentManager, @StringRes resId: Int) {
        arguments = Bundle().apply { putInt(KEY_TIP, resId) }
        isCancelable = false
        show(manager, TAG)
    }

    fun hideDialog() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_progress_tip, container, false)
        val resId = arguments?.getInt(KEY_TIP) ?: 0
        // A missing or zero resource id falls back to the data_loading string.
        view.findViewById<TextView>(R.id.tv_tip).setText(if (resId != 0) resId else R.string.data_loading)
        return view
    }

    companion object {
        private const val TAG = "TipProgressDialog"
        private const val KEY_TIP = "KEY_TIP"
    }
}
