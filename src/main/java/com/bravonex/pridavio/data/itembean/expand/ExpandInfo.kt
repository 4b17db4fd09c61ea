/*
 * Serializable holder for two ImageTransform values, mInitProperty and mProperty.
 */
package com.bravonex.pridavio.data.itembean.expand

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.ImageTransform

@Keep
@Serializable
class ExpandInfo(
    val mInitProperty: ImageTransform,
    val mProperty: ImageTransform
)
