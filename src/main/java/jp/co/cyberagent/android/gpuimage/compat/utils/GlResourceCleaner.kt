/*
 * Tracks OpenGL ES texture ids so that undeleted ones can be reported later. recordTextures
 * generates ids through genTextures and stores a copy of the array in a list; deleteTextures
 * removes matching entries and frees the textures in GL. clearOnGlThreadExit reports to Analytics
 * when the texture list or the public framebuffers list is still non-empty, with both lists
 * formatted by formatList. Every read or write of the lists is done while holding the shared lock.
 */
package jp.co.cyberagent.android.gpuimage.compat.utils

import android.opengl.GLES20

import androidx.annotation.Keep

import unnamed.Analytics
import unnamed.Logger2

object GlResourceCleaner {
    @Keep
    class GlResourceCleanerRecordedException(
        message: String?,
        cause: Throwable?
    ) : RuntimeException(message, cause)

    @JvmField
    val lock = Any()
    private val textures = ArrayList<IntArray>()
    @JvmField
    val framebuffers = ArrayList<Any>()

    @JvmStatic
    fun genTextures(count: Int, ids: IntArray) {
        /**
         * The loop checks only ids[0], so the caller must pass an array of at least count slots.
         */
        GLES20.glGenTextures(count, ids, 0)
        var times = 0
        // Retry until the driver hands out a valid texture id
        while (ids[0] == -1) {
            GLES20.glGenTextures(count, ids, 0)
            times++
            Logger2.log("AppGLSurfaceView", "glGenTexturesId times : $times")
        }
    }

    object GlErrorChecker {
        @JvmStatic
        fun checkGlError(caller: String) {
            var error: Int
            // glGetError returns one error flag per call, so this keeps calling it, logging each
            // code, until the queue reports GL_NO_ERROR.
            while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
                Logger2.log(3, "AppGLSurfaceView", "checkGlError $caller: $error")
            }
        }
    }

    /**
     * 检查 是否有未释放的资源
     */
    fun clearOnGlThreadExit() {
        // Only reports what is left; neither list is cleared here.
        synchronized(lock) {
            if (textures.isNotEmpty() || framebuffers.isNotEmpty()) {
                Analytics.recordException(
                    GlResourceCleanerRecordedException(
                        "clearOnGlThreadExit mTextures:${formatList(textures)}," +
                                "mFramebuffers:${formatList(framebuffers)} ${Thread.currentThread()}",
                        null
                    ),
                    null, ""
                )
            }
        }
    }

    fun recordTextures(count: Int, ids: IntArray) {
        genTextures(count, ids)
        synchronized(lock) {
            // Matching is by content, so recording [5] twice keeps one entry, and copyOf stops
            // later writes to ids from changing the stored record.
            val index = this.textures.indexOfFirst { it.contentEquals(ids) }
            if (index == -1) {
                this@GlResourceCleaner.textures.add(ids.copyOf())
            }
            val idStr = ids.contentToString()
            Logger2.log(
                4,
                "AppGLSurfaceView",
                "glGenTexturesId $idStr,mTextures:${formatList(this@GlResourceCleaner.textures)} ${Thread.currentThread()}"
            )
        }
    }

    fun deleteTextures(textures: IntArray) {
        synchronized(lock) {
            // Removes only arrays with exactly the same contents: if [3, 4] was recorded, deleting
            // [3] leaves [3, 4] tracked.
            this@GlResourceCleaner.textures.removeIf { it.contentEquals(textures) }
        }
        GLES20.glDeleteTextures(textures.size, textures, 0)
        GlErrorChecker.checkGlError("deleteTextures")
        val idStr = textures.contentToString()
        // formatList takes the lock itself, so this read is synchronized even though it runs after
        // the block above.
        val listStr = formatList(this@GlResourceCleaner.textures)
        Logger2.log(
            4,
            "AppGLSurfaceView",
            "deleteTextures $idStr,mTextures:$listStr ${Thread.currentThread()}"
        )
    }

    fun <T : Any> formatList(list: ArrayList<T>): String {
        synchronized(lock) {
            // For entries [5] and [7, 8] this gives "(2)[[5], [7, 8]]"; IntArray needs
            // contentToString, because its toString does not list the ids.
            return list.joinToString(prefix = "(${list.size})[", postfix = "]")
            {
                when (it) {
                    is IntArray -> it.contentToString()
                    else -> it.toString()
                }
            }
        }
    }
}
