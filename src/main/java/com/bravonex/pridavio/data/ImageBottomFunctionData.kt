/*
 * Serializable holder of a bottom type, an optional group id and a sub-tab that defaults to -1.
 */
package com.bravonex.pridavio.data

import java.io.Serializable

class ImageBottomFunctionData @JvmOverloads constructor(
    val mBottomType: Int,
    val mGroupId: String?,
    val mSubTab: Int = -1,
) : Serializable
