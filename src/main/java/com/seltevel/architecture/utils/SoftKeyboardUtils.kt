/*
 * Shows or hides the soft keyboard for a given view, taking the input method service from that
 * view's own context.
 */
package com.seltevel.architecture.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {
    @JvmStatic fun focusAndShowSoftInput(view: View) {
        // requestFocus does nothing in touch mode for views not focusable in touch mode, so this
        // is set first; showSoftInput works on the focused view.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun hideSoftInput(view: View) {
        // A view that is not attached has a null window token, and then nothing is hidden.
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
