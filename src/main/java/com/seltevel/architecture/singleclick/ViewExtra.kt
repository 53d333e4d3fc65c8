/*
 * Debounces clicks by keeping the uptime of the last accepted click in a view tag. The listener is
 * called only once the interval has passed since that time. onSingleClick installs a click
 * listener that sends every click through determineTriggerSingleClick.
 */
package com.seltevel.architecture.singleclick

import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import com.seltevel.architecture.R

fun View.determineTriggerSingleClick(
    interval: Int = SingleClickUtil.singleClickInterval,
    isShareSingleClick: Boolean = true,
    listener: View.OnClickListener
) {
    val tagKey = R.id.single_click_tag_last_single_click_millis
    // When shared, the last click time is kept on the activity's decor view so all views share one interval
    val clickTimeView = if (isShareSingleClick) {
        getActivity()?.window?.decorView ?: this
    } else this
    // A missing tag reads as 0. With interval 1000 and a last click at 5000, a click at 5600 is
    // ignored and one at 6000 is accepted.
    val lastClickMillis = clickTimeView.getTag(tagKey) as? Long ?: 0L
    val current = SystemClock.uptimeMillis()
    if (current - lastClickMillis >= interval) {
        // The time is stored before the listener runs, so a click raised from inside the listener
        // falls within the interval and is rejected.
        clickTimeView.setTag(tagKey, SystemClock.uptimeMillis())
        listener.onClick(this)
    }
}

/**
 * Unwraps ContextWrapper layers until it reaches an Activity. If none is found it returns null,
 * and the view itself then holds the timestamp.
 */
private fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun View.onSingleClick(
    interval: Int? = SingleClickUtil.singleClickInterval,
    isShareSingleClick: Boolean? = true,
    listener: View.OnClickListener? = null
) {
    // A null listener leaves the view's existing click listener unchanged.
    if (listener == null) return
    setOnClickListener {
        determineTriggerSingleClick(
            interval ?: SingleClickUtil.singleClickInterval,
            isShareSingleClick ?: true,
            listener
        )
    }
}
