/*
 * Wraps the native faceskinseg library. createHandle loads the library if needed, turns a JSON
 * string into a package name and a SHA-1 list and passes them with a required model path to nInit.
 * The handle then goes to run, which takes a source bitmap, an output bitmap and integer points,
 * and finally to release.
 */
package a.bd.jniutils

import android.content.ContextWrapper
import android.graphics.Bitmap

import androidx.annotation.Keep

import org.json.JSONObject

import unnamed.ImageLoadUtils

object FaceSkinSegUtils {
    private val libraryLoaded = try {
        System.loadLibrary("faceskinseg")
        true
    } catch (e: Throwable) {
        false
    }

    @Keep
    external fun getVersion(): String

    @Keep
    external fun run(
        handle: Long, src: Bitmap,
        out: Bitmap, points: IntArray
    ): Int

    @Keep
    external fun release(handle: Long)

    @Keep
    private external fun nInit(
        sha1s: Array<String>,
        packageName: String,
        modelPath: String
    ): Long

    fun createHandle(
        contextWrapper: ContextWrapper,
        pkdsec: String?,
        modelPath: String
    ): Long {
        // The fallback load uses the ContextWrapper and is repeated on every call while the static
        // load flag is false.
        if (!libraryLoaded) {
            // The static load failed, try loading the library another way
            ImageLoadUtils.loadNativeLibrary(contextWrapper, "faceskinseg")
        }
        val sha1s: Array<String>
        val packageName: String
        try {
            val jsonObject = JSONObject(pkdsec)
            val sha1Array = jsonObject.getJSONArray("sha1")
            sha1s = Array(sha1Array.length()) { i -> sha1Array.getString(i) }
            packageName = jsonObject.getString("packageName")
        } catch (e: Exception) {
            // Any JSON parse failure or missing field ends here without calling nInit.
            return -101
        }
        return nInit(sha1s, packageName, modelPath)
    }
}
