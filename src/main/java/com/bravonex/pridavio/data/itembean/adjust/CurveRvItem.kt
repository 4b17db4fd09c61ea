/*
 * Holds one curve item's control points: one list for the combined channel and one each for red,
 * green and blue. Callers select a list by a numeric channel index, and a companion extension
 * copies the lists into a PointFCurves. The item also supplies its unzip path and unlock prefix.
 */
package com.bravonex.pridavio.data.itembean.adjust

import android.content.Context
import android.graphics.PointF

import androidx.annotation.Keep

import com.bravonex.pridavio.data.itembean.base.BaseItemElement

import java.io.File

import unnamed.AppFileUtils
import unnamed.CommonUtilsKt
import unnamed.PointFCurves

@Keep
class CurveRvItem : BaseItemElement() {

    val mToneCurveValue = CurveValue()// 当前Bean对应的曲线数据

    var mPadding: IntArray = intArrayOf(0, 0, 0, 0)

    @Keep
    class CurveValue {
        // 绘制曲线用的点
        val allPoints = ArrayList<CurvePoint>()
        val redPoints = ArrayList<CurvePoint>()
        val greenPoints = ArrayList<CurvePoint>()
        val bluePoints = ArrayList<CurvePoint>()
    }

    @Keep
    class CurvePoint {
        /**
         * The setters are private, so code outside CurvePoint can read the coordinates but cannot
         * change them.
         */
        var x: Float = 0f
            private set
        var y: Float = 0f
            private set
    }

    /**
     * Index 0 gives the combined curve and 1 to 3 give red, green and blue. Any other index
     * returns a new empty list instead of throwing.
     */
    fun getCurveValuePoint(type: Int): List<CurvePoint> {

        return when (type) {
            0 -> mToneCurveValue.allPoints
            1 -> mToneCurveValue.redPoints
            2 -> mToneCurveValue.greenPoints
            3 -> mToneCurveValue.bluePoints
            else -> listOf()
        }
    }

    override fun getUnZipDirectory(context: Context): String {
        val filterDirPath = AppFileUtils.getStoreDir(context) + "/filter"
        CommonUtilsKt.recreateDirectory(filterDirPath)
        // The result is filter/<mGroupId>, but only the parent filter folder is passed to
        // recreateDirectory.
        return filterDirPath + File.separator + mGroupId
    }

    override fun getUnlockPreFix(): String {
        return "curve_"
    }

    companion object {

        fun CurveValue.toToneCurveValue(): PointFCurves {

            val curves = PointFCurves()
            // Each point is copied into a new PointF, so the arrays keep the list order but share
            // no objects with the lists.
            curves.curveRgb = allPoints.map {
                PointF(it.x, it.y)
            }.toTypedArray()

            curves.curveRed = redPoints.map {
                PointF(it.x, it.y)
            }.toTypedArray()

            curves.curveGreen = greenPoints.map {
                PointF(it.x, it.y)
            }.toTypedArray()

            curves.curveBlue = bluePoints.map {
                PointF(it.x, it.y)
            }.toTypedArray()

            return curves
        }
    }
}
