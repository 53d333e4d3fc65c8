// Stand-in for the GenjiDialog library (not served by any registry here): only the members the app
// calls. See README, "Stand-ins".
package com.ly.genjidialog.other

import android.view.Gravity

/** Where the dialog window sits on screen. */
enum class DialogGravity(val value: Int) {
    CENTER_CENTER(Gravity.CENTER)
}
