/*
 * Builds encrypted request tokens and decrypts responses. createToken makes a random 32-character
 * session key, stores it under a millisecond id and encrypts the data with AES-CBC using that key.
 * It then encrypts the key itself with an RSA public key from the native tk library and returns
 * the token JSON together with the id. decryptWithSession later uses that id to find the key
 * again. Both methods lock the object because they share the session map, and only the 20 newest
 * keys are kept.
 */
package a.bd.jniutils

import android.content.Context
import android.util.Base64

import androidx.annotation.Keep

import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import androidx.core.util.Pair
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

import unnamed.ImageLoadUtils

object TokenUtils {
    /**
     * A load failure is ignored here; callers of publicKey and paramsToken catch
     * UnsatisfiedLinkError, load the library through ImageLoadUtils and call again.
     */
    init {
        try {
            System.loadLibrary("tk")
        } catch (e: Throwable) {
        }
    }

    // Maximum number of session keys kept at once
    private val token_count = 20

    // Session keys by creation time, oldest first
    private val sessions = LinkedHashMap<Long, String>()

    /**
     * Reverses encryptAes: Base64 text in, UTF-8 text out. Any failure, such as bad Base64, a
     * wrong key or bad padding, yields an empty string instead of an exception.
     */
    private fun decryptAes(data: String, key: String, ivKey: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The 16 UTF-8 bytes of a key slice form an AES-128 key.
            val aesKey = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val iv = IvParameterSpec(Objects.requireNonNull(ivKey.toByteArray(StandardCharsets.UTF_8)))
            cipher.init(Cipher.DECRYPT_MODE, aesKey, iv)
            val decodedBytes = Base64.decode(data, Base64.DEFAULT)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            return decryptedBytes.toString(Charsets.UTF_8)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Returns Base64 with no line breaks, so the result fits in one JSON string. Any failure
     * yields an empty string.
     */
    private fun encryptAes(data: String, key: String, ivKey: String): String? {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val aesKey = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
            val iv = IvParameterSpec(Objects.requireNonNull(ivKey.toByteArray(StandardCharsets.UTF_8)))
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv)
            val encryptedBytes = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            return ""
        }
    }

    @Synchronized
    fun decryptWithSession(k: Long, data: String): String? {
        if (sessions.isEmpty()) {
            return null
        }
        // Keys are not removed after use, so one id can decrypt several responses until
        // createToken evicts it.
        val v = sessions[k] ?: return null
        // The session key holds the AES key followed by the IV
        val key = v.substring(0, 16)
        val ivKey = v.substring(16, 32)
        return decryptAes(data, key, ivKey)
    }

    @Synchronized
    fun createToken(context: Context, data: String): Pair<String, Long>? {
        // The millisecond clock is the session id. A token created while that id is still held
        // takes the next free id, so no earlier key is replaced.
        var keyId = System.currentTimeMillis()
        while (sessions.containsKey(keyId)) {
            keyId++
        }
        val uuid = UUID.randomUUID().toString()
        // A UUID string has 36 characters including four hyphens, which leaves 32 hex characters
        // here: the first 16 become the AES key and the last 16 the IV.
        val sessionKey = uuid.replace(
            "-",
            ""
        )
        // The map keeps insertion order, so the first key is the oldest. With 20 keys held, 20 >
        // 19 removes it, and the insert brings the count back to 20.
        if (sessions.size > token_count - 1) {
            val firstKey = sessions.keys.firstOrNull()
            if (firstKey != null) {
                sessions.remove(firstKey)
            }
        }
        sessions[keyId] = sessionKey
        // Token layout: "rv" fixed at 1, "ki" the RSA-encrypted session key and "data" the
        // AES-encrypted payload, all as one JSON string.
        val jsonObject = JSONObject()
        jsonObject.put("rv", 1)
        val encryptedKey = encryptSessionKey(context, sessionKey) ?: return null
        jsonObject.put("ki", encryptedKey)
        val key = sessionKey.substring(0, 16)
        val ivKey = sessionKey.substring(16, 32)
        val v = encryptAes(data, key, ivKey) ?: return null
        jsonObject.put("data", v)
        return Pair<String, Long>(Objects.requireNonNull(jsonObject.toString()), keyId)
    }

    private fun encryptSessionKey(context: Context, data: String): String? {
        val publicKeyString: String? = try {
            publicKey()
        } catch (e: UnsatisfiedLinkError) {
            ImageLoadUtils.loadNativeLibrary(context, "tk")
            publicKey()
        }
        // Whitespace is stripped before Base64 decoding, so a key split over several lines still
        // parses as X.509 SubjectPublicKeyInfo bytes. A null or empty key makes the method return
        // null.
        val publicKey = if (publicKeyString == null || publicKeyString.isEmpty()) {
            null
        } else {
            val pattern = Pattern.compile("\\s+")
            val matcher = pattern.matcher(publicKeyString)
            val publicBinaryString = matcher.replaceAll("")
            val decodedBytes = Base64.decode(publicBinaryString, Base64.NO_WRAP)
            val publicKeySpec = X509EncodedKeySpec(decodedBytes)
            val factory = KeyFactory.getInstance("RSA")
            factory.generatePublic(publicKeySpec)
        }
        if (publicKey == null) return null
        // RSA with PKCS#1 v1.5 padding over the UTF-8 bytes of the session key.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedBytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * Returns the native paramsToken result for sk. If the first call finds no native method, it
     * loads the library on demand and retries once.
     */
    fun getParamsToken(context: Context, sk: String): String {
        try {
            return paramsToken(sk)
        } catch (e: UnsatisfiedLinkError) {
            ImageLoadUtils.loadNativeLibrary(context, "tk")
            return paramsToken(sk)
        }
    }

    @Keep
    private external fun publicKey(): String?

    @Keep
    private external fun paramsToken(uid: String): String
}
