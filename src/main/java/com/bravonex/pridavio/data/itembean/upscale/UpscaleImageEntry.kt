/*
 * Stores one source image and its HD, QHD and UHD renditions as serializable data, along with the
 * selected mode. Renditions start as zero-size entries built by createImageInfo, and
 * findImageInfoByMode returns the field that matches a mode.
 */
package com.bravonex.pridavio.data.itembean.upscale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lưu thông tin ảnh được upscale
 */
@Serializable
data class UpscaleImageEntry(
    val mSrcInfo: ImageInfo,
    val mHdInfo: ImageInfo = createImageInfo(AiUpscalerMode.HD, "", 0, 0),
    val mQhdInfo: ImageInfo = createImageInfo(AiUpscalerMode.QHD, "", 0, 0),
    val mUhdInfo: ImageInfo = createImageInfo(AiUpscalerMode.UHD, "", 0, 0),
    val mSelectedMode: AiUpscalerMode = AiUpscalerMode.SRC
){

    /**
     * In serialized form the mode sits under the key "mode", while the other fields keep their
     * property names.
     */
    @Serializable
    data class ImageInfo(
        val mPath: String,
        val mWidth: Int,
        val mHeight: Int,
        @SerialName("mode")
        val mMode: AiUpscalerMode
    )

    fun findImageInfoByMode(mode: AiUpscalerMode): ImageInfo{
        /**
         * This when has no else branch, so every AiUpscalerMode constant needs its own case here,
         * and adding a constant means adding a branch.
         */
        return when(mode){
            AiUpscalerMode.SRC ->{
                mSrcInfo
            }
            AiUpscalerMode.HD ->{
                mHdInfo
            }
            AiUpscalerMode.QHD ->{
                mQhdInfo
            }
            AiUpscalerMode.UHD ->{
                mUhdInfo
            }
        }
    }
}

/**
 * The info of one rendition; an empty path means it has not been made yet.
 */
fun createImageInfo(mode: AiUpscalerMode, path: String, width: Int, height: Int): UpscaleImageEntry.ImageInfo =
    UpscaleImageEntry.ImageInfo(path, width, height, mode)
