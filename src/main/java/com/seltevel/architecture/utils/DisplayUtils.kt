/*
 * Converts between px, dp and sp and reads screen size and density from display metrics. The
 * Context-taking conversions use that context's resources and round to the nearest Int by adding
 * 0.5 before truncation. The dpToPx and pxToDp overloads use the system resources and return
 * unrounded Floats. The millisecond helpers relate a duration to a distance at a fixed
 * px-per-second speed.
 */
package com.seltevel.architecture.utils

import android.content.Context
import android.content.res.Resources

object DisplayUtils {
    fun px2dp(
        context: Context,
        pxValue: Float,
    ): Int {
        val scale = context.resources.displayMetrics.density
        // Example: 30 px at density 2.0 gives 15.0 + 0.5 = 15.5, truncated to 15; 31 px gives 15.5
        // + 0.5 = 16.0 and so 16.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun dp2px(
        context: Context,
        dipValue: Float,
    ): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    fun px2sp(
        context: Context,
        pxValue: Float,
    ): Int {
        // scaledDensity includes the user's font scale, so sp results follow the font size setting
        // as well as the screen density.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    fun sp2px(
        context: Context,
        spValue: Float,
    ): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    fun dpToPx(dp: Int): Float {
        return dpToPx(dp.toFloat())
    }

    fun pxToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    fun pxToDp(px: Int): Float {
        return pxToDp(px.toFloat())
    }

    /**
     * 根据毫秒数计算移动的px
     *
     * @param mills  将ms转为px 以此移动
     * @param pxPerSec 每秒移动的距离 即 每1s移动多少px
     * @return px
     */
    fun convertMillsToPx(
        mills: Long,
        pxPerSec: Float,
    ): Int {
        // The Float multiply happens before the divide by 1000, so the fraction is kept: 1500 ms
        // at 200 px/s gives 300000 / 1000 = 300 px, and the Int cast truncates.
        return (mills * pxPerSec / 1000).toInt()
    }

    /**
     * 根据移动的px计算真实的毫秒数
     *
     * @param px      移动的px
     * @param pxPerSecond 每秒移动的距离 即 每1s移动多少px
     * @return 毫秒
     */
    fun convertPxToMills(
        px: Long,
        pxPerSecond: Float,
    ): Int {
        // This inverts convertMillsToPx: 300 px at 200 px/s gives 300000 / 200 = 1500 ms.
        return (1000 * px / pxPerSecond).toInt()
    }

    fun getDisplayDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    fun screenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun screenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
