/*
 * Doubly linked record node (mPre, mNext) with a custom serializer, whose editable transform
 * starts as a copy of mInitProperty.
 */
package com.bravonex.pridavio.data.itembean.expand

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.ImageTransform

@Keep
@Serializable(with = ExpandRecordChainSerializer::class)
class ExpandRecordChain(
    val mInitProperty: ImageTransform,
    val mProperty: ImageTransform?,
    var mPre: ExpandRecordChain?,
    var mNext: ExpandRecordChain? = null
) {
    var mEditingProperty = mInitProperty.copy()
        set(value) {
            // Values whose aspect differs from mInitProperty's are dropped silently, so the
            // editing aspect stays fixed.
            if(value.aspect != mInitProperty.aspect)
                return

            field = value
        }
}
