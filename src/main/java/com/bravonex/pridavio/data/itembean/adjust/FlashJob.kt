/*
 * Reward-ad task for an image path that attaches an ad config only when mShowAd is true.
 */
package com.bravonex.pridavio.data.itembean.adjust

import kotlinx.serialization.Serializable

import unnamed.CacheKey2
import unnamed.RewardAdTask

@Serializable
class FlashJob(
    var mImagePath: String,
    val mShowAd: Boolean
) : RewardAdTask(
    mAdConfig = if (mShowAd) CacheKey2("adjust","flash","flash") else null,
    mWaitAdShown = false
)
