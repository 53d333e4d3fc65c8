// Stand-in for the GenjiDialog library (not served by any registry here): only the members the app
// calls. See README, "Stand-ins".
package com.ly.genjidialog.other

import android.view.View
import androidx.annotation.IdRes

/** Wraps the dialog's inflated layout. */
class ViewHolder(val convertView: View) {
    /** The child view with this id, or null. */
    fun <T : View> getView(@IdRes id: Int): T? = convertView.findViewById(id)
}
