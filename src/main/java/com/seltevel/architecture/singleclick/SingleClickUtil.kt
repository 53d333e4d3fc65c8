/*
 * Exposes the single-click helpers as static methods for Java callers. Each View overload forwards
 * to the View extensions in this package and leaves any omitted argument at its Kotlin default.
 * singleClickInterval is the shared default interval in milliseconds for those extensions and for
 * the span overloads that take no interval. Each span overload records the builder length, lets
 * builderAction append text, then attaches a SingleClickableSpan to exactly the appended range.
 */
package com.seltevel.architecture.singleclick

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View

object SingleClickUtil {
    /**
     * Default interval in milliseconds. It is read whenever a default argument is evaluated, so a
     * change only affects calls made after it.
     */
    var singleClickInterval = 1000
        set(value) {
            // A zero or negative value throws and leaves the previous interval in place.
            if (value <= 0) throw IllegalArgumentException("Single click interval must be greater than 0.")
            field = value
        }

    /**
     * Uses the default interval and the shared timestamp, which is kept on the activity's decor
     * view when one can be found.
     */
    @JvmStatic
    fun determineTriggerSingleClick(view: View, listener: View.OnClickListener) =
        view.determineTriggerSingleClick(listener = listener)

    @JvmStatic
    fun onSingleClick(view: View, listener: View.OnClickListener) =
        view.onSingleClick(listener = listener)

    @JvmStatic
    fun determineTriggerSingleClick(view: View, interval: Int, listener: View.OnClickListener) =
        view.determineTriggerSingleClick(interval, listener = listener)

    @JvmStatic
    fun onSingleClick(view: View, interval: Int, listener: View.OnClickListener) =
        view.onSingleClick(interval, listener = listener)

    @JvmStatic
    fun determineTriggerSingleClick(
        view: View,
        isShareSingleClick: Boolean,
        listener: View.OnClickListener
    ) = view.determineTriggerSingleClick(isShareSingleClick = isShareSingleClick, listener = listener)

    @JvmStatic
    fun onSingleClick(view: View, isShareSingleClick: Boolean, listener: View.OnClickListener) =
        view.onSingleClick(isShareSingleClick = isShareSingleClick, listener = listener)

    @JvmStatic
    fun determineTriggerSingleClick(
        view: View, interval: Int, isShareSingleClick: Boolean, listener: View.OnClickListener
    ) = view.determineTriggerSingleClick(interval, isShareSingleClick, listener)

    @JvmStatic
    fun onSingleClick(
        view: View, interval: Int, isShareSingleClick: Boolean, listener: View.OnClickListener
    ) = view.onSingleClick(interval, isShareSingleClick, listener)

    @JvmStatic
    fun onSingleClick(
        builder: SpannableStringBuilder,
        listener: View.OnClickListener,
        builderAction: (SpannableStringBuilder) -> Unit
    ) {
        // Without explicit arguments the span gets the default interval, isShareSingleClick = true
        // and no draw-state action.
        val span = SingleClickableSpan(listener, singleClickInterval, isShareSingleClick = true, null)
        val start = builder.length
        builderAction(builder)
        val end = builder.length
        // start is taken before builderAction and end after it, so the span covers only the
        // appended text. For example, at length 5 an action that appends 4 chars gives the range
        // [5, 9). If the action appends nothing, start equals end.
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
        builder: SpannableStringBuilder,
        interval: Int,
        listener: View.OnClickListener,
        builderAction: (SpannableStringBuilder) -> Unit
    ) {
        // Same as above, except the caller supplies the interval.
        val span = SingleClickableSpan(listener, interval, isShareSingleClick = true, null)
        val start = builder.length
        builderAction(builder)
        val end = builder.length
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
        builder: SpannableStringBuilder,
        isShareSingleClick: Boolean,
        listener: View.OnClickListener,
        builderAction: (SpannableStringBuilder) -> Unit
    ) {
        // Same as above, except the caller chooses whether the click time is shared.
        val span = SingleClickableSpan(listener, singleClickInterval, isShareSingleClick, null)
        val start = builder.length
        builderAction(builder)
        val end = builder.length
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onSingleClick(
        builder: SpannableStringBuilder,
        interval: Int,
        isShareSingleClick: Boolean,
        listener: View.OnClickListener,
        updateDrawStateAction: (textPaint: TextPaint) -> Unit,
        builderAction: (SpannableStringBuilder) -> Unit
    ) {
        // Only this overload passes a draw-state action, which receives the span's TextPaint.
        val span = SingleClickableSpan(
            listener, interval, isShareSingleClick, updateDrawStateAction
        )
        val start = builder.length
        builderAction(builder)
        val end = builder.length
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
