/*
 * A ClickableSpan whose clicks go through determineTriggerSingleClick on the widget holding the
 * text, so repeat taps inside the interval are dropped, per view or shared as the flag says.
 */
package com.seltevel.architecture.singleclick

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span whose clicks go through the same single-click interval as views. */
class SingleClickableSpan(
    private val listener: View.OnClickListener,
    private val interval: Int,
    private val isShareSingleClick: Boolean,
    private val updateDrawStateAction: ((TextPaint) -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.determineTriggerSingleClick(interval, isShareSingleClick, listener)
    }

    override fun updateDrawState(ds: TextPaint) {
        // invoke returns Unit, never null, so the default styling from super runs only when no
        // action was given; a given action replaces it entirely.
        updateDrawStateAction?.invoke(ds) ?: super.updateDrawState(ds)
    }
}
