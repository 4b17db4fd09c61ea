/*
 * Describes the single skin color effect archive, which has a fixed remote URL and is saved as
 * skincolor.zip in the model directory. The companion path and readiness checks need no instance.
 * The instance save path reuses them, so both always point at the same file.
 */
package com.bravonex.pridavio.data.itembean.downloadItem

import android.content.Context
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File
import unnamed.AppFileUtils

class SkinColorEffectItem : BaseItemElement() {

    companion object {
        const val FILE_LENGTH = 380000L
        private const val FILE_NAME = "skincolor.zip"

        @JvmStatic
        fun getFilePath(context: Context): String {
            return AppFileUtils.getModelDir(context) + File.separator + FILE_NAME
        }

        @JvmStatic
        fun isReady(context: Context): Boolean {
            val f = File(getFilePath(context))
            // Any non-empty file counts as ready, whatever its size.
            return f.exists() && f.length() > 0L
        }
    }

    init {
        mUrl = FILE_NAME
    }

    override fun getCloudUrl(): String {
        return "https://assets.example/effect/skincolor/skincolor.zip"
    }

    override fun getFileSavePath(context: Context): String {
        return getFilePath(context)
    }

    override fun getUnZipDirectory(context: Context): String? {
        // Returns null, unlike the other items here, which return a folder.
        return null
    }

    override fun getUnlockPreFix(): String {
        return ""
    }

}
