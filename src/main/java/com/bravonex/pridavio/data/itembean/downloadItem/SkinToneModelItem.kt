/*
 * Pairs a model archive, which BaseModelItem saves in the model directory, with the name of the
 * model file expected in that same directory. The factories build the two known models, and
 * getModelPath finds the model file.
 */
package com.bravonex.pridavio.data.itembean.downloadItem

import android.content.Context
import java.io.File
import unnamed.AppFileUtils

class SkinToneModelItem(zipName: String, val modelName: String) : BaseModelItem(zipName) {

    companion object {
        const val SKIN_SEG_MODEL = "skin_v3_3.0.0.model"
        const val FACE_SKIN_SEG_MODEL = "face_skin_seg_v2.model"

        @JvmStatic
        fun getModelPath(context: Context, modelName: String): String {
            return AppFileUtils.getModelDir(context) + File.separator + modelName
        }

        @JvmStatic
        fun skinSeg(): SkinToneModelItem {
            // The archive name is the model name plus ".zip".
            return SkinToneModelItem("skin_v3_3.0.0.model.zip", SKIN_SEG_MODEL)
        }

        @JvmStatic
        fun faceSkinSeg(): SkinToneModelItem {
            return SkinToneModelItem("face_skin_seg_v2.model.zip", FACE_SKIN_SEG_MODEL)
        }

    }

    /**
     * Reads modelName, not the archive name kept in mUrl.
     */
    fun getModelPath(context: Context): String {
        return getModelPath(context, modelName)
    }

}
