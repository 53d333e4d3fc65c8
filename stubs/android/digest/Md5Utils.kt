// Stand-in for the digest helpers the app was built with (not served). See README, "Stand-ins".
package digest

import java.security.MessageDigest

object Md5Utils {
    /** Lower-case hex MD5 of the UTF-8 text. */
    @JvmStatic
    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
