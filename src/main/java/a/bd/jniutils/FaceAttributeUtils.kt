/*
 * Wraps the native faceattribute library. createHandle loads the library if needed, reads a
 * package name and a SHA-1 list from a JSON string and passes them with the model path to nInit.
 * The handle nInit returns is then passed to run and finally to release.
 */
package a.bd.jniutils

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import org.json.JSONObject

import unnamed.ImageLoadUtils

object FaceAttributeUtils {

    /**
     * Evaluated once, when the object is first used. Any Throwable, such as UnsatisfiedLinkError,
     * leaves it false instead of failing initialization.
     */
    private val libraryLoaded = try {
        System.loadLibrary("faceattribute")
        true
    } catch (e: Throwable) {
        false
    }

    @Keep
    external fun getVersion(): String

    @Keep
    external fun run(
        handle: Long, src: Bitmap,
        points: FloatArray, result: IntArray
    ): Int

    @Keep
    external fun release(handle: Long)

    @Keep
    private external fun nInit(
        sha1s: Array<String>,
        packageName: String,
        model: String?
    ): Long

    /**
     * The flag is never set after the fallback load, so every call made while it is false repeats
     * that load. Any JSON error, such as a missing "sha1" array or "packageName" field, returns
     * -101 without reaching native code; otherwise the nInit result is returned as is.
     */
    fun createHandle(context: Context, pkdsec: String?, modelPath: String?): Long {
        if (!libraryLoaded) {
            // The static load failed, try loading the library another way
            ImageLoadUtils.loadNativeLibrary(context, "faceattribute")
        }
        val sha1s: Array<String>
        val packageName: String
        try {
            val jsonObject = JSONObject(pkdsec)
            val sha1Array = jsonObject.getJSONArray("sha1")
            sha1s = Array(sha1Array.length()) { i -> sha1Array.getString(i) }
            packageName = jsonObject.getString("packageName")
        } catch (e: Exception) {
            return -101
        }
        return nInit(sha1s, packageName, modelPath)
    }
}
