// Stand-in for the crypto helpers the app was built with (not served). See README, "Stand-ins".
package crypto

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {
    /** RSA/ECB/PKCS1 with an X.509 public key given in Base64, block by block. */
    @JvmStatic
    fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {
        val keySpec = X509EncodedKeySpec(java.util.Base64.getDecoder().decode(publicKey))
        val key = KeyFactory.getInstance("RSA").generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val block = key.modulus.bitLength() / 8 - 11
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val length = minOf(block, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
