/*
 * Kotlin counterpart of the SingleClickUtil span overloads. The span covers exactly the text
 * builderAction appends, and the same builder is returned so calls can be chained.
 */
package com.seltevel.architecture.singleclick

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View

inline fun SpannableStringBuilder.onSingleClick(
    listener: View.OnClickListener,
    interval: Int = SingleClickUtil.singleClickInterval,
    isShareSingleClick: Boolean = true,
    noinline updateDrawStateAction: ((textPaint: TextPaint) -> Unit)? = null,
    builderAction: (SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
    // updateDrawStateAction is noinline because it is stored in the span rather than called here.
    val span = SingleClickableSpan(listener, interval, isShareSingleClick, updateDrawStateAction)
    val start = length
    builderAction(this)
    val end = length
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
