/*
 * Wraps the native matting library. createHandle loads it if needed, parses a package name and a
 * SHA-1 list from JSON and builds a handle. run then uses that handle to work from src into dst,
 * and release frees it.
 */
package a.bd.jniutils

import android.content.ContextWrapper
import android.graphics.Bitmap

import androidx.annotation.Keep

import org.json.JSONObject

import unnamed.ImageLoadUtils

object MattingUtils {
    private val libraryLoaded = try {
        System.loadLibrary("matting")
        true
    } catch (e: Throwable) {
        false
    }

    @Keep
    external fun run(handle: Long, src: Bitmap, dst: Bitmap): Int

    @Keep
    external fun release(handle: Long)

    @Keep
    private external fun nInit(
        sha1s: Array<String>,
        packageName: String,
        segModelPath: String?,
        mattingModelPath: String,
        segInputSize: Int,
        mattingInputSize: Int,
        needMatting: Boolean,
        precisionLow: Boolean
    ): Long

    fun createHandle(
        contextWrapper: ContextWrapper,
        pkdsec: String?,
        segModelPath: String?
    ): Long {
        if (!libraryLoaded) {
            // The static load failed, try loading the library another way
            ImageLoadUtils.loadNativeLibrary(contextWrapper, "matting")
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
        // Only segModelPath comes from the caller. The matting model path is left empty, both
        // input sizes are 512, needMatting is false and precisionLow is true.
        return nInit(
            sha1s, packageName, segModelPath, "",
            512, 512, false, true
        )
    }
}
