/*
 * Gson-mapped tattoo item, kept intact by Keep and with some JSON names pinned by SerializedName,
 * adding blend, color, brightness and scale settings to BaseItemElement. Its unzip location is a
 * per-group folder under a shared tattoo directory in the app store dir.
 */
package com.bravonex.pridavio.data.itembean.tattoo

import android.content.Context
import androidx.annotation.Keep
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File
import unnamed.AppFileUtils
import unnamed.CommonUtilsKt
import com.google.gson.annotations.SerializedName

@Keep
class TattooRvItem : BaseItemElement() {
    @SerializedName("mMinCodeVersion")
    var mMinCodeVersion: String? = ""
    var mColorMode = 0
    var mGlBlendMode = 0
    val mDefaultColor: String? = null
    var mDefaultBrightness = 0
    var mEncry = false //图片是否加密

    var mSourcePath: String? = null

    @SerializedName("mRealSourcePath")
    var mRealSourcePath: String? = null
    var mScaleParams = 1.0f

    /**
     * recreateDirectory is called on the shared tattoo folder on every call, before the mGroupId
     * subfolder path is returned.
     */
    override fun getUnZipDirectory(context: Context): String {

        val tattooPath: String = AppFileUtils.getStoreDir(context) + "/" + "tattoo"
        CommonUtilsKt.recreateDirectory(tattooPath)
        return tattooPath + File.separator + mGroupId
    }

    override fun getUnlockPreFix(): String {
        return "tattoo_"
    }
}
