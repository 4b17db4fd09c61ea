/*
 * Holds an upscale request's source image and its target and selected modes, and passes
 * RewardAdTask a fixed upscale cache key only when showAd is true, otherwise null.
 */
package com.bravonex.pridavio.data.itembean.upscale

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.CacheKey2
import unnamed.RewardAdTask

@Serializable
@Keep
class UpscaleJob(
    val mSrcInfo: UpscaleImageEntry.ImageInfo,
    val mTargetMode: AiUpscalerMode,
    val mCurrSelectMode: AiUpscalerMode,
    private val showAd: Boolean,
    private val waitAdShown: Boolean
) : RewardAdTask(
    if (showAd) CacheKey2("upscale", "upscale", "upscale") else null,
    waitAdShown
)
