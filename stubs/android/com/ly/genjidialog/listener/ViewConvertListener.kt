// Stand-in for the GenjiDialog library (not served by any registry here): only the members the app
// calls. See README, "Stand-ins".
package com.ly.genjidialog.listener

import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.ViewHolder

/** Fills in the dialog's views once its layout is inflated. */
abstract class ViewConvertListener {
    abstract fun convertView(holder: ViewHolder, dialog: GenjiDialog)
}
