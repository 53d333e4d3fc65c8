/*
 * Measures text drawn with a Paint, reporting line height, string width and a leading-based value
 * from its font metrics.
 */
package com.seltevel.architecture.utils

import android.graphics.Paint

object FontUtils {
    /**
     * 计算字号的高度
     */
    fun getFontHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        // ascent is negative because it lies above the baseline, so subtracting it adds its height
        // to descent.
        return fm.descent - fm.ascent
    }

    /**
     * 计算字符串的长度
     */
    fun getFontLength(
        paint: Paint,
        str: String?,
    ): Float {
        return paint.measureText(str)
    }

    /**
     * 计算字号的空白部分
     */
    fun getFontLeading(paint: Paint): Float {
        val fm = paint.fontMetrics
        return fm.leading - fm.ascent
    }
}
