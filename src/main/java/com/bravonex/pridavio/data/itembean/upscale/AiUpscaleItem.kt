/*
 * An item element whose unlock keys carry the "AiUpscale_" prefix. Its archives unpack into the
 * store directory's "upscale" folder, which is re-created by recreateDirectory on every lookup.
 */
package com.bravonex.pridavio.data.itembean.upscale

import android.content.Context
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import unnamed.AppFileUtils
import unnamed.CommonUtilsKt.recreateDirectory

class AiUpscaleItem : BaseItemElement() {

    override fun getUnlockPreFix(): String {
        return "AiUpscale_"
    }

    override fun getUnZipDirectory(context: Context): String {
        val baseDirPath = AppFileUtils.getStoreDir(context) + "/upscale/"
        recreateDirectory(baseDirPath)
        return baseDirPath
    }

}
