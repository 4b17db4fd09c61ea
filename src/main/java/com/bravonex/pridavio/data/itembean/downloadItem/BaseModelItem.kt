/*
 * Base for downloadable model files keyed by the relative name kept in mUrl. That name is appended
 * to the remote model path and to the local model directory, so the two stay paired. Archives
 * unpack straight into the model directory.
 */
package com.bravonex.pridavio.data.itembean.downloadItem

import android.content.Context
import android.text.TextUtils
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File
import unnamed.AppFileUtils

abstract class BaseModelItem(url: String) : BaseItemElement() {

    init {
        mUrl = url
    }

    override fun getCloudUrl(): String {
        // A null or empty name gives an empty URL rather than the bare model folder address.
        if (TextUtils.isEmpty(mUrl)){
            return ""
        }
        return "https://assets.example/model/$mUrl"
    }

    override fun getFileSavePath(context: Context): String {
        return AppFileUtils.getModelDir(context) + File.separator + mUrl
    }

    override fun getUnlockPreFix(): String {
        return ""
    }

    override fun getUnZipDirectory(context: Context): String? {
        return AppFileUtils.getModelDir(context)
    }

}
