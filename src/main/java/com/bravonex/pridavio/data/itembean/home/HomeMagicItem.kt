/*
 * Serializable entry holding an id, icon URL, group id and new flag; fields absent from the input
 * keep their empty or false defaults.
 */
package com.bravonex.pridavio.data.itembean.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class HomeMagicItem {
    val mIdentifyId: String = ""
    val mIconUrl: String = ""
    val mGroupId: String = ""
    /**
     * Private setter lets other code read mIsNew but not change it.
     */
    var mIsNew: Boolean = false
        private set
}
