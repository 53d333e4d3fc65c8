/*
 * Static lookups of dimension, color, string and integer resources through the application context
 * from AppContext, so callers need no Context of their own. An unknown id throws
 * Resources.NotFoundException.
 */
package com.seltevel.architecture.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resources of the application context. */
object ResourceUtils {
    @JvmStatic fun getDimension(@DimenRes id: Int): Float = AppContext.get().resources.getDimension(id)

    /**
     * ContextCompat.getColor resolves the color with the application context's theme where the
     * platform supports themed colors.
     */
    @JvmStatic fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContext.get(), id)

    @JvmStatic fun getString(@StringRes id: Int): String = AppContext.get().getString(id)

    @JvmStatic fun getInteger(@IntegerRes id: Int): Int = AppContext.get().resources.getInteger(id)
}
