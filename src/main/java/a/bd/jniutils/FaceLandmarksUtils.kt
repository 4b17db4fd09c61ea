/*
 * Wraps the native facelandmarks face detector. createHandle loads the core library, parses a
 * package name and a SHA-1 list from JSON and, when the Config asks for one, loads an OpenCL or
 * Vulkan backend library before passing everything to nInit for a handle. detect then runs on that
 * handle with an ARGB_8888 bitmap and returns a FaceInfo, and release frees the handle.
 */
package a.bd.jniutils

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import org.json.JSONObject

import unnamed.ImageLoadUtils
import unnamed.MultiFunctionAdapter

object FaceLandmarksUtils {
    private val libraryLoaded = try {
        System.loadLibrary("facelandmarks")
        true
    } catch (e: Throwable) {
        false
    }

    /**
     * Set only after a successful load, so a failed GPU backend load is tried again on the next
     * createHandle, and a loaded one is not reloaded.
     */
    private var openClLoaded = false
    private var vulkanLoaded = false

    @Keep
    external fun getVersion(): String

    @Keep
    external fun nRun(
        handle: Long, src: Bitmap, onlyDet: Boolean,
        faceInfo: FaceInfo
    )

    @Keep
    external fun release(handle: Long)

    @Keep
    private external fun nInit(
        sha1s: Array<String>,
        packageName: String,
        modelPath: String?,
        landmarksModelPath: String?,
        config: Config
    ): Long

    fun createHandle(
        context: Context, pkdsec: String?,
        modelPath: String?,
        landmarkModelPath: String?,
        config: Config
    ): Long {
        // A JSON parse failure or a missing field returns -101 before any backend library is
        // loaded.
        if (!libraryLoaded) {
            // The static load failed, try loading the library another way
            ImageLoadUtils.loadNativeLibrary(context, "facelandmarks")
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
        // Loading the backend is best effort: a failure is ignored, and nInit is still called with
        // the same config.
        if (config.forwardType === Config.ForwardType.FORWARD_OPENCL && !openClLoaded) {
            try {
                System.loadLibrary("MNN_CL")
                openClLoaded = true
            } catch (e: Throwable) {

            }
        }
        if (config.forwardType === Config.ForwardType.FORWARD_VULKAN && !vulkanLoaded) {
            try {
                System.loadLibrary("MNN_Vulkan")
                vulkanLoaded = true
            } catch (e: Throwable) {

            }
        }

        return nInit(sha1s, packageName, modelPath, landmarkModelPath, config)
    }

    /**
     * Settings handed to nInit as one object. Its onlyDet field is separate from the onlyDet
     * argument that detect passes on each call.
     */
    @Keep
    class Config(
        val confThresh: Float = 0.5f,
        val nmsThresh: Float = 0.4f,
        val faceSizeThresh: Int = 20,
        val maxFaceCount: Int = -1,
        val onlyDet: Boolean = true,
        val lowPrecision: Boolean = false,
        val videoMode: Boolean = false,
        val videoDetSteps: Int = 20,
        val forwardType: ForwardType = ForwardType.FORWARD_CPU,
        val threadNum: Int = 2
    ) {
        @Keep
        enum class ForwardType(val value: Int) {
            FORWARD_CPU(0),
            FORWARD_OPENCL(1),
            FORWARD_VULKAN(3)
        }
    }

    /**
     * Fills a fresh FaceInfo on each call and returns null when native code leaves num at 0; for
     * example, num 2 returns the filled object. A bitmap in any other config goes to
     * MultiFunctionAdapter.throwIllegalArgumentMessage, and null is returned if that call returns.
     */
    fun detect(handle: Long, src: Bitmap, onlyDet: Boolean): FaceInfo? {
        if (src.config == Bitmap.Config.ARGB_8888) {
            val faceInfo = FaceInfo()
            nRun(handle, src, onlyDet, faceInfo)
            return if (faceInfo.num == 0) {
                null
            } else {
                faceInfo
            }
        } else {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Bitmap.Config must be Bitmap.Config.ARGB_8888")
            return null
        }
    }
}
