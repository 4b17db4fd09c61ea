/*
 * Describes one promotion resource archive fetched from a path the caller gives. It is saved as a
 * .zip under the store folder's promotion directory. It unpacks into a subfolder named after the
 * item without .zip. isReady looks only at the saved archive, not at the unpacked folder.
 */
package com.bravonex.pridavio.data.itembean.downloadItem

import android.content.Context
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File
import unnamed.AppFileUtils
import unnamed.CommonUtilsKt.recreateDirectory

class PromotionConfigItem(private val resourcePath: String, val name: String) : BaseItemElement() {

    init {
        // mUrl always ends in .zip. The unzip dir uses the name without .zip, so "a" saves to
        // promotion/a.zip and unpacks to promotion/a.
        mUrl = checkZipName(name)
    }

    override fun getCloudUrl(): String {
        return resourcePath
    }

    fun getResourcePath(): String {
        return resourcePath
    }

    /**
     * True only when the saved archive exists and is not empty.
     */
    fun isReady(context: Context): Boolean {
        val file = File(getFileSavePath(context))
        return file.exists() && file.length() > 0
    }

    /**
     * Runs from init before any path is built: "a" becomes "a.zip" and "a.zip" stays unchanged.
     */
    fun checkZipName(name: String): String {
        if (!name.endsWith(".zip")) {
            return "$name.zip"
        }
        return name
    }

    override fun getFileSavePath(context: Context): String {
        val dirPath = AppFileUtils.getStoreDir(context) + "/promotion"
        // Both path getters run this on the promotion folder before they return a path inside it.
        recreateDirectory(dirPath)
        return dirPath + File.separator + mUrl
    }

    override fun getUnZipDirectory(context: Context): String? {
        val dirPath = AppFileUtils.getStoreDir(context) + "/promotion"
        recreateDirectory(dirPath)
        // Uses name rather than mUrl, so "a.zip" and "a" both map to promotion/a.
        return "$dirPath/${name.removeSuffix(".zip")}"
    }

    override fun getUnlockPreFix(): String {
        return ""
    }

}
