// Stand-in for the crypto helpers the app was built with (not served). See README, "Stand-ins".
package crypto

object Base64Utils {
    @JvmStatic
    fun encode(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)
}
