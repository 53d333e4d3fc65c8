// Stand-in for the drake SoftInput library (not served by any registry here): only the extension
// the app calls. See README, "Stand-ins".
package com.drake.softinput

import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * While the keyboard is shown, moves [transition] up (translationY) just enough that the bottom of
 * [float] sits [margin] px above the keyboard; moves it back when the keyboard hides. [editText] is
 * not used here (the app passes null). Listens on the fragment's own view, leaving the insets
 * unconsumed; call it once the fragment's view exists.
 */
fun Fragment.setWindowSoftInput(float: View?, transition: View?, editText: EditText?, margin: Int) {
    val host = view ?: return
    if (float == null || transition == null) return
    ViewCompat.setOnApplyWindowInsetsListener(host) { v, insets ->
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
            transition.translationY = 0f
        } else {
            val keyboardTop = v.rootView.height - insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val location = IntArray(2)
            float.getLocationInWindow(location)
            // Where float's bottom would be without the current shift.
            val floatBottom = location[1] + float.height - transition.translationY
            val shift = floatBottom + margin - keyboardTop
            transition.translationY = if (shift > 0) -shift else 0f
        }
        insets
    }
    ViewCompat.requestApplyInsets(host)
}
