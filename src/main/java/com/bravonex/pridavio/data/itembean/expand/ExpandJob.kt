/*
 * Serializable expand task carrying a transform; when showAd is true it passes RewardAdTask a
 * CacheKey2 with "expand" in all three parts, otherwise null, along with waitAdShown unchanged.
 */
package com.bravonex.pridavio.data.itembean.expand

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.CacheKey2
import unnamed.ImageTransform
import unnamed.RewardAdTask

@Keep
@Serializable
class ExpandJob(
    val mExpandProperty: ImageTransform,
    private val showAd : Boolean,
    private val waitAdShown: Boolean
) : RewardAdTask(
    if(showAd) CacheKey2("expand", "expand", "expand") else null,
    waitAdShown
)
