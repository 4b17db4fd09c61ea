/*
 * Serializable holder for one item's curve data and per-curve editing index, identified by a key
 * built from draw-area type and item id.
 */
package com.bravonex.pridavio.data.itembean.adjust

import java.io.Serializable
import java.util.HashMap

import unnamed.PointFCurves

class CurveRvValue : Serializable {

    companion object {

        /**
         * For example, key(2, "a1") yields "groundType(2)_a1".
         */
        fun key(groundType: Int, itemId: String): String {
            return "groundType(" + groundType + ")_" + itemId
        }
    }

    var mGroundType: Int = -1 // 曲线类型对应的绘制区域

    var mItemId: String = ""

    var mToneCurveValue: PointFCurves = PointFCurves()// 当前Bean存储的曲线数据

    // 存在多个曲线 以及已经选择过的
    val mEditingPointIndex = HashMap<Int, Int>()

    fun key() : String{
        return Companion.key(mGroundType, mItemId)
    }
}
