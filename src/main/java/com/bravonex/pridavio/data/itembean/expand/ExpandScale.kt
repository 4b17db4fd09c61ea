/*
 * Measures how far a transform's bounds reach past its mapped image rectangle on each side, as
 * fractions of that rectangle's width and height. It returns them with the aspect ratio, or null
 * when no side reaches out by more than about one percent.
 */
package com.bravonex.pridavio.data.itembean.expand

import android.graphics.RectF
import java.util.Locale
import kotlin.math.abs
import unnamed.AppFileUtils
import unnamed.ImageTransform
import unnamed.RectCache

fun ImageTransform.calculateExpandScale(): ExpandScale? {
    // A pooled rect is filled by applyMatrix, mapped by AppFileUtils.mapRectF, and then recycled.
    val mapRectF = RectCache.INSTANCE.run {
        val mapRect = obtain()
        applyMatrix(mapRect)
        AppFileUtils.mapRectF(mapRect).also { recycle(mapRect) }
    }

    // The English locale keeps a dot as the decimal point so toFloat can parse the result; for
    // example, 0.12345 becomes 0.123.
    fun format(value: Float): Float{
        val format = "%." + 3 + "f";
        return String.format(Locale.ENGLISH, format, value).toFloat()
    }

    var scaleLeft = bounds.left - mapRectF.left
    var scaleTop = bounds.top - mapRectF.top
    var scaleRight = bounds.right - mapRectF.right
    var scaleBottom = bounds.bottom - mapRectF.bottom

    // Only outward reach counts. For example, with the mapped rect spanning 100..300 and bounds
    // spanning 60..300, scaleLeft is -40, giving 40 / 200 = 0.2, and scaleRight is 0.
    scaleLeft = if (scaleLeft > 0) 0f else scaleLeft
    scaleTop = if (scaleTop > 0) 0f else scaleTop
    scaleRight = if (scaleRight < 0) 0f else scaleRight
    scaleBottom = if (scaleBottom < 0) 0f else scaleBottom

    scaleLeft = abs(scaleLeft) / mapRectF.width()
    scaleTop = abs((scaleTop)) / mapRectF.height()
    scaleRight = abs(scaleRight) / mapRectF.width()
    scaleBottom = abs(scaleBottom) / mapRectF.height()

    var rectF = RectF(scaleLeft, scaleTop, scaleRight, scaleBottom)
    rectF.left = format(rectF.left)
    rectF.top = format(rectF.top)
    rectF.right = format(rectF.right)
    rectF.bottom = format(rectF.bottom)

    fun clamp(value : Float) : Float{
        return if(value < 0.01f) 0f else value
    }

    // If every side rounds to 0.011 or less, the result is null.
    if (rectF.left <= 0.011f && rectF.top <= 0.011f &&
        rectF.right <= 0.011f && rectF.bottom <= 0.011f) {
        return null
    }
    // Once one side passes, any other side under 0.01 becomes 0, so (0.2, 0.005, 0, 0) becomes
    // (0.2, 0, 0, 0).
    rectF.left = clamp(rectF.left)
    rectF.top = clamp(rectF.top)
    rectF.right = clamp(rectF.right)
    rectF.bottom = clamp(rectF.bottom)

    val scale = ExpandScale(rectF.left, rectF.top, rectF.right, rectF.bottom, aspect.value())
    return if (scale.isValid()) scale else null
}

/**
 * How far the expand frame reaches past the image on each side, as fractions of the mapped image
 * size (three decimals), with the frame's aspect ratio. Built by calculateExpandScale.
 */
data class ExpandScale(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val ratio: Float
) {
    /** At least one side expands. */
    fun isValid(): Boolean = left > 0f || top > 0f || right > 0f || bottom > 0f
}
