package com.seltevel.architecture.utils

object ValidateUtils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** An e-mail address such as name@host.example. */
    @JvmStatic fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text)
}
