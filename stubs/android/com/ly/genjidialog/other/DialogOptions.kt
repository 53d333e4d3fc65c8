// Stand-in for the GenjiDialog library (not served by any registry here): only the members the app
// calls. See README, "Stand-ins".
package com.ly.genjidialog.other

import com.ly.genjidialog.listener.ViewConvertListener

/**
 * What a GenjiDialog shows and how: layout, size in px, gravity, dim, window animation, cancel
 * flags. Callers use both `setX(...)` and `x = ...`, so each property's JVM setter is renamed and a
 * plain setX function is declared next to it.
 */
class DialogOptions {
    var layoutId = 0
        @JvmName("assignLayoutId") set
    var gravity = DialogGravity.CENTER_CENTER
        @JvmName("assignGravity") set
    var width = 0
        @JvmName("assignWidth") set
    var height = 0
        @JvmName("assignHeight") set
    var animStyle = 0
        @JvmName("assignAnimStyle") set
    var dimAmount = 0.5f
        @JvmName("assignDimAmount") set

    /** Whether a touch outside the dialog cancels it. */
    var outCancel = true
        @JvmName("assignOutCancel") set

    /** Whether Back cancels the dialog. */
    var touchCancel = true
        @JvmName("assignTouchCancel") set
    var convertListener: ViewConvertListener? = null
        @JvmName("assignConvertListener") set

    fun setLayoutId(layoutId: Int) { this.layoutId = layoutId }
    fun setGravity(gravity: DialogGravity) { this.gravity = gravity }
    fun setWidth(width: Int) { this.width = width }
    fun setHeight(height: Int) { this.height = height }
    fun setAnimStyle(animStyle: Int) { this.animStyle = animStyle }
    fun setDimAmount(dimAmount: Float) { this.dimAmount = dimAmount }
    fun setOutCancel(outCancel: Boolean) { this.outCancel = outCancel }
    fun setTouchCancel(touchCancel: Boolean) { this.touchCancel = touchCancel }
    fun setConvertListener(convertListener: ViewConvertListener?) { this.convertListener = convertListener }
}
