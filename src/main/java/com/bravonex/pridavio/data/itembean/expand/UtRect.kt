/*
 * An immutable rectangle that holds its edges in one of two coordinate conventions, chosen by
 * Mode: Android, where y grows downward and top is below bottom in value, or Gl, where y grows
 * upward and the full area spans -1 to 1 with top larger than bottom. The width and height getters
 * use abs, so they are positive in both modes. calcScale, scaleByCenter, the two calcOffset
 * overloads and doTranslate support fitting and clamping a rectangle against a bounding rectangle.
 * toAndroidRect and toGlRect convert between the two conventions using a pixel Size2, and return
 * this when the rectangle is already in the target mode.
 */
package com.bravonex.pridavio.data.itembean.expand

import android.graphics.RectF
import kotlin.math.abs
import kotlinx.serialization.Serializable
import unnamed.CohortCategory
import unnamed.Size2
import unnamed.TouchPoint

/**
 * The class is serializable through both kotlinx.serialization and java.io, and mode defaults to
 * Android when it is omitted.
 */
@Serializable
data class UtRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val mode: Mode = Mode.Android,
) : java.io.Serializable {

    /**
     * 宽度
     */
    val width: Float
        get() = abs(right - left)

    /**
     * 高度
     */
    val height: Float
        get() = abs(bottom - top)

    /**
     *  中心点 X 坐标
     */
    val centerX: Float
        get() = (left + right) / 2

    /**
     * 中心点 Y 坐标
     */
    val centerY: Float
        get() = (top + bottom) / 2

    /**
     * 宽高比
     */
    val aspectRatio: Float
        get() = width / height

    /**
     * 矩形尺寸
     */
    val resolution: Size2
        get() = Size2(width.toInt(), height.toInt())

    /**
     * 计算 当前对象需要经过多少偏移 才可以全部在 [maxRect] 范围内
     */
    fun calcOffset(maxRect: UtRect): CohortCategory {
        // 当前矩形的宽度超过了限制矩形的宽度
        // 则把露出空白的一边对齐到限制矩形对应的边上
        val offsetX: Double = if (width > maxRect.width) {
            // When the rectangle is wider than the bounds it must cover them, so whichever side
            // exposes a gap is snapped to the matching edge; e.g. bounds 0..100 and rect 10..210
            // give left 10 > 0, so the offset is -10 and the rect becomes 0..200.
            when {
                // 当前矩形左边界在限制矩形左边界右侧
                left > maxRect.left -> {
                    maxRect.left.toDouble() - left // 需要往左边偏移
                }

                // 当前矩形右边界在限制矩形右边界左侧
                right < maxRect.right -> {
                    maxRect.right.toDouble() - right // 需要往右边偏移
                }

                else -> 0.0 // 不需要偏移！！！
            }
        } else {
            // When the rectangle is narrower it must sit inside the bounds; e.g. bounds 0..100 and
            // rect -20..30 give an offset of +20, so the rect becomes 0..50.
            when {
                // 当前矩形超出了左边界
                left < maxRect.left -> {
                    maxRect.left.toDouble() - left // 需要往右边偏移
                }

                // 当前矩形超出了右边界
                right > maxRect.right -> {
                    maxRect.right.toDouble() - right // 需要往左边偏移
                }

                else -> 0.0 // 不需要偏移！！！
            }
        }
        // 当前矩形的高度超过了 限制矩形的高度
        // 则上边和限制矩形的上边对齐，或下边和限制矩形的下边对齐
        val offsetY: Double = if (height > maxRect.height) {
            // The vertical clamp mirrors the horizontal one, with top and bottom in place of left
            // and right.
            when {
                // 当前矩形上边界在限制矩形上边界下方
                top > maxRect.top -> {
                    maxRect.top.toDouble() - top // 需要往上偏移
                }

                bottom < maxRect.bottom -> {
                    maxRect.bottom.toDouble() - bottom // 需要往下偏移
                }

                else -> 0.0 // 不需要偏移！！！
            }
        } else {
            when {
                // 当前矩形超出了上边界
                top < maxRect.top -> {
                    maxRect.top.toDouble() - top // 需要往下偏移
                }

                bottom > maxRect.bottom -> {
                    maxRect.bottom.toDouble() - bottom // 需要往上偏移
                }

                else -> 0.0 // 不需要偏移！！！
            }
        }
        return CohortCategory(offsetX, offsetY)
    }

    /**
     * 计算 当前对象想要平移时 在 [maxRect] 范围内实际可以移动的距离
     *
     * @param willMoveX 当前对象想要在 X 方向移动的距离
     * @param willMoveY 当前对象想要在 Y 方向移动的距离
     */
    fun calcOffset(
        maxRect: UtRect,
        willMoveX: Double,
        willMoveY: Double,
    ): CohortCategory {
        // 考虑是否左右超出了 限制矩形左右的边界
        val offsetX: Double = when {
            // The requested move is cut short so the edge lands exactly on the bound; e.g. left
            // 10, bound 0 and willMoveX -30 gives -20 < 0, so the move becomes -10. The left check
            // runs first, so it wins when both edges would overflow.
            left + willMoveX < maxRect.left -> {
                maxRect.left.toDouble() - left
            }
            right + willMoveX > maxRect.right -> {
                maxRect.right.toDouble() - right
            }
            else -> {
                willMoveX
            }
        }
        // 考虑是否上下超出了 限制矩形上下的边界

        val offsetY: Double
        // The vertical check depends on mode because in Gl the top edge has the larger y value.
        when (mode) {
            // In Gl the top must not rise above maxRect.top and the bottom must not drop below
            // maxRect.bottom.
            Mode.Gl -> {
                offsetY = when {
                    top + willMoveY > maxRect.top -> {
                        maxRect.top.toDouble() - top
                    }
                    bottom + willMoveY < maxRect.bottom -> {
                        maxRect.bottom.toDouble() - bottom
                    }
                    else -> {
                        willMoveY
                    }
                }
            }
            Mode.Android -> {
                offsetY = when {
                    top + willMoveY < maxRect.top -> {
                        maxRect.top.toDouble() - top
                    }
                    bottom + willMoveY > maxRect.bottom -> {
                        maxRect.bottom.toDouble() - bottom
                    }
                    else -> {
                        willMoveY
                    }
                }
            }
        }
        return CohortCategory(offsetX, offsetY)
    }

    /**
     * 计算 当前矩形最大能放入到 [maxRect] 的 缩放比例；
     * 注意，此接口返回的缩放比例 是必定要使得 当前矩形被 [maxRect]包裹住
     * 此接口的意义在于让目标 占据 限制矩形 的最大面积
     */
    fun calcScale(maxRect: UtRect): Float {
        // Each axis gets the ratio of the bound size to the own size, and the smaller ratio is
        // kept so that both axes fit; e.g. bounds 100x50 and rect 20x20 give 5 and 2.5, so 2.5 is
        // returned and the rect becomes 50x50. A zero width or height gives Infinity or NaN under
        // float division.
        val widthScale = maxRect.width / this.width
        val heightScale = maxRect.height / this.height
        return if (widthScale < heightScale) {
            widthScale
        } else {
            heightScale
        }
    }

    /**
     * 是否包含新的矩形
     */
    fun contains(rect: UtRect): Boolean = when (mode) {
        // The Gl check flips the top and bottom comparisons, because the inner top must be at or
        // below the outer top in value.
        Mode.Gl -> {
            rect.left >= this.left
                    && rect.right <= this.right
                    && rect.top <= this.top
                    && rect.bottom >= this.bottom
        }
        Mode.Android -> {
            rect.left >= this.left
                    && rect.right <= this.right
                    && rect.top >= this.top
                    && rect.bottom <= this.bottom
        }
    }

    /**
     * 是否包含触点
     */
    fun contains(coord: TouchPoint) =
        left <= coord.x && coord.x <= right && (if (mode.isGl) {
            // In Gl the y value lies between bottom (lower) and top (higher).
            bottom <= coord.y && coord.y <= top
        } else {
            top <= coord.y && coord.y <= bottom
        })

    /**
     * 平移
     */
    fun doTranslate(offsetX: Double, offsetY: Double): UtRect {
        // Both branches add the same offsets, so a positive offsetY moves the rectangle up on
        // screen in Gl and down in Android.
        return when (mode) {
            Mode.Gl -> {
                UtRect(
                    left = this.left + offsetX.toFloat(),
                    top = this.top + offsetY.toFloat(),
                    right = this.right + offsetX.toFloat(),
                    bottom = this.bottom + offsetY.toFloat(),
                    mode = Mode.Gl,
                )
            }
            Mode.Android -> {
                UtRect(
                    left = this.left + offsetX.toFloat(),
                    top = this.top + offsetY.toFloat(),
                    right = this.right + offsetX.toFloat(),
                    bottom = this.bottom + offsetY.toFloat(),
                    mode = Mode.Android,
                )
            }
        }
    }

    /**
     * 根据比例 缩放当前 矩形， [scale] 大于 1 表示放大
     * 缩放当前对象
     */
    fun scaleByCenter(scale: Float): UtRect {
        // The rectangle is rebuilt from its center and its scaled half sizes, with mode deciding
        // which of top or bottom gets the larger y; e.g. Android (0,0,10,20) at scale 2 has center
        // (5,10) and becomes (-5,-10,15,30).
        return when (mode) {
            Mode.Gl -> {
                UtRect(
                    this.centerX - this.width / 2f * scale,
                    this.centerY + this.height / 2f * scale,
                    this.centerX + this.width / 2f * scale,
                    this.centerY - this.height / 2f * scale,
                    Mode.Gl,
                )
            }
            Mode.Android -> {
                UtRect(
                    this.centerX - this.width / 2f * scale,
                    this.centerY - this.height / 2f * scale,
                    this.centerX + this.width / 2f * scale,
                    this.centerY + this.height / 2f * scale,
                    Mode.Android,
                )
            }
        }
    }

    /**
     * 转为Android rect
     */
    fun toAndroidRect(resolution: Size2): UtRect {
        // Gl x maps from -1..1 to 0..width, and y is flipped so that Gl top 1 becomes pixel 0;
        // e.g. defaultGlRect at 1080x1920 becomes (0,0,1080,1920).
        if (mode.isAndroid) return this
        val xFactor = resolution.width.toFloat()
        val yFactor = resolution.height.toFloat()
        return UtRect(
            left = (left + 1f) / 2f * xFactor,
            top = (1f - top) / 2f * yFactor,
            right = xFactor * ((right + 1f) / 2f),
            bottom = (1f - bottom) / 2f * yFactor,
            mode = Mode.Android,
        )
    }

    fun toFormatString(): String = "center: ($centerX, $centerY), width: $width, height: $height"

    /**
     * 转为 opengl rect
     */
    fun toGlRect(resolution: Size2): UtRect {
        // This is the inverse of toAndroidRect; e.g. pixel (540,960) at 1080x1920 maps to Gl
        // (0,0).
        if (mode.isGl) return this
        val xFactor = resolution.width.toFloat()
        val yFactor = resolution.height.toFloat()
        return UtRect(
            left = left / xFactor * 2f - 1f,
            top = 1 - top / yFactor * 2f,
            right = right / xFactor * 2f - 1f,
            bottom = 1 - bottom / yFactor * 2f,
            mode = Mode.Gl,
        )
    }

    /**
     * The edges are copied as they are, so a Gl rect yields a RectF whose top is greater than its
     * bottom.
     */
    fun toRectF(): RectF = RectF(left, top, right, bottom)

    /**
     * Mode records which coordinate convention the edges use, and every mode-dependent branch
     * above switches on it.
     */
    enum class Mode {
        Gl, Android;

        val isAndroid get() = this == Android
        val isGl get() = this == Gl
    }

    /**
     * createGlRect subtracts height from top, because y decreases downward in Gl.
     */
    companion object {

        // left, top 为左上角的 opengl 坐标
        fun createGlRect(left: Float, top: Float, width: Float, height: Float) =
            UtRect(left, top, left + width, top - height, Mode.Gl)

        /**
         * 默认的 android 矩形
         */
        fun defaultAndroidRect() = UtRect(0f, 0f, 0f, 0f, Mode.Android)

        /**
         * 默认的 gl 矩形
         */
        fun defaultGlRect() = UtRect(-1f, 1f, 1f, -1f, Mode.Gl)

        /**
         * No conversion is done here; the given mode only labels the convention the RectF values
         * are already in.
         */
        fun fromRectF(rectF: RectF, mode: Mode) =
            UtRect(rectF.left, rectF.top, rectF.right, rectF.bottom, mode)

    }
}
