package com.seltevel.architecture.utils

import android.util.Patterns

object ValidatorUtils {
    /** A web address such as https://host/path. */
    @JvmStatic fun isUrl(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.WEB_URL.matcher(text).matches()
}
