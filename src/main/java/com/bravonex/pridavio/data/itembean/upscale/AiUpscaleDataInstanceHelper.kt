/*
 * Maps each upscale mode to a prebuilt CartonItem holding its help icon and clip, and to a sample
 * result path under the store directory's "upscale" folder. It also maps an item's id back to a
 * mode. The three items are built once per helper, at construction. Each item's id string serves
 * as both its unlock id and its item id, and getModeByItemId matches against those same strings.
 * getMAiUpscaleSampleItem builds a fresh AiUpscaleItem for the sample zip, whose unzip folder is
 * the one getSampleResultPathByMode points into.
 */
package com.bravonex.pridavio.data.itembean.upscale

import android.content.Context
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import unnamed.AppFileUtils
import unnamed.CommonUtilsKt.recreateDirectory

class AiUpscaleDataInstanceHelper(val mContext: Context) {

    companion object {
        const val SIMPLE_01 = "aitool/upscale/sample/sample_upscale_01.webp"
    }

    /**
     * These ids must stay above the item fields because property initializers run in declaration
     * order. Declared below them, they would still be null when the items copy them into mUnlockId
     * and mItemId.
     */
    private val mHdItemId = "upscale_HD"
    private val mQhdItemId = "upscale_QHD"
    private val mUhdItemId = "upscale_UHD"

    /**
     * Each item pairs a relative clip path in mUrl with the same path resolved through
     * getSourcePath, plus a fixed mMd5 value.
     */
    private val mHdItem = CartonItem().apply {
        this.mLocalType = 1
        this.mUnlockType = 1
        mUnlockId = mHdItemId
        mItemId = mHdItemId
        mIconPath = getIconPath(1, "upscale/help_upscale_1080p.webp")
        mUrl = "upscale/help_upscale_1080p.mp4"
        mAnimationPath = getSourcePath(
            mContext,
            "upscale/help_upscale_1080p.mp4"
        )
        mMd5 = "47883e4556f12fab5c80cd837364d29d"
    }
    private val mQhdItem = CartonItem().apply {
        this.mLocalType = 1
        this.mUnlockType = 1
        mUnlockId = mQhdItemId
        mItemId = mQhdItemId
        mIconPath = getIconPath(1, "upscale/help_upscale_2k.webp")
        mUrl = "upscale/help_upscale_2k.mp4"
        mAnimationPath = getSourcePath(
            mContext,
            "upscale/help_upscale_2k.mp4"
        )
        mMd5 = "a736e1a14a9c603d7fbbb4fb8f38baa2"
    }
    private val mUhdItem = CartonItem().apply {
        this.mLocalType = 1
        // UHD is the only item with unlock type 2; HD and QHD use 1.
        this.mUnlockType = 2
        mUnlockId = mUhdItemId
        mItemId = mUhdItemId
        mIconPath = getIconPath(1, "upscale/help_upscale_4k.webp")
        mUrl = "upscale/help_upscale_4k.mp4"
        mAnimationPath = getSourcePath(
            mContext,
            "upscale/help_upscale_4k.mp4"
        )
        mMd5 = "dfa332c742344992e5d676a95ad7c5aa"
    }

    /**
     * recreateDirectory runs on the folder on every call, before any path is returned. SRC yields
     * an empty string rather than null.
     */
    fun getSampleResultPathByMode(mode: AiUpscalerMode): String? {
        var baseDirPath = AppFileUtils.getStoreDir(mContext) + "/upscale/"
        recreateDirectory(baseDirPath)
        return when (mode) {
            AiUpscalerMode.HD -> {
                baseDirPath + "/sample_upscale_result_hd_01.webp"
            }
            AiUpscalerMode.QHD -> {
                baseDirPath + "/sample_upscale_result_qhd_01.webp"
            }
            AiUpscalerMode.UHD -> {
                baseDirPath + "/sample_upscale_result_uhd_01.webp"
            }
            AiUpscalerMode.SRC -> {
                ""
            }
        }
    }

    /**
     * Returns the same shared instance for a mode on every call, so changes a caller makes to it
     * persist for this helper's lifetime. SRC has no item and yields null.
     */
    fun getItemByMode(mode: AiUpscalerMode): CartonItem? {
        return when (mode) {
            AiUpscalerMode.HD -> {
                mHdItem
            }
            AiUpscalerMode.QHD -> {
                mQhdItem
            }
            AiUpscalerMode.UHD -> {
                mUhdItem
            }
            AiUpscalerMode.SRC -> {
                null
            }
        }
    }

    /**
     * Only mItemId is compared. Any other id gives null, and SRC is never returned, so passing in
     * getItemByMode(m) gives back m for HD, QHD and UHD.
     */
    fun getModeByItemId(item: BaseItemElement): AiUpscalerMode? {
        val id = item.mItemId
        return if (id == mHdItemId) {
            AiUpscalerMode.HD
        } else if (id == mQhdItemId) {
            AiUpscalerMode.QHD
        } else if (id == mUhdItemId) {
            AiUpscalerMode.UHD
        } else {
            null
        }
    }

    /**
     * A new object is built on every call. Through AiUpscaleItem.getUnZipDirectory, the zip named
     * in mUrl unpacks into the same "upscale" folder used for sample results.
     */
    fun getMAiUpscaleSampleItem(): AiUpscaleItem {
        return AiUpscaleItem().apply {
            mLocalType = 1
            mGroupId = "upscale"
            mUrl = "upscale/sample_result_01.zip"
        }
    }
}
