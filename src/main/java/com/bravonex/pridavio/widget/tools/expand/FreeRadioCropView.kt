/*
 * Draws a crop overlay with rule-of-thirds guide lines inside the crop rectangle and a resize
 * drawable stretched over a padded bound rectangle. Nothing is drawn until setCropRect has
 * supplied both rectangles and the drawable. updateTouchArea and hideGuideLine change the guide
 * lines' visibility, and every alpha change goes through setGuidePaintAlpha so the shadow follows
 * the line alpha.
 */
package com.bravonex.pridavio.widget.tools.expand

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import lornenor.pictureeditor.photoeditor.R
import androidx.appcompat.content.res.AppCompatResources
import unnamed.ArrayHelper

@Keep
class FreeRadioCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
): View(context, attrs, defStyle, defStyleRes) {

    private val paintGuide = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var cropRect: Rect? = null
    private var boundRect: Rect? = null
    private var resizeDrawable: Drawable? = null
    /**
     * Each fade starts at alpha 200, whatever the current alpha is, and reaches 0 after the 500 ms
     * set in init.
     */
    private val lineDismissAnimator = ValueAnimator.ofInt(200, 0)
    private var shadowRadius: Float = 0.5f
    private var shadowOffset: Float = 3f

    init {
        paintGuide.color = Color.WHITE
        paintGuide.style = Paint.Style.FILL_AND_STROKE
        paintGuide.strokeWidth = 1f
        paintGuide.setShadowLayer(
            shadowRadius, shadowOffset, shadowOffset, 0x64000000
        )

        lineDismissAnimator.addUpdateListener {
            // A non-Int animated value is skipped and nothing is redrawn.
            setGuidePaintAlpha(it.animatedValue as? Int ?: return@addUpdateListener)
            postInvalidateOnAnimation()
        }
        lineDismissAnimator.duration = 500
    }

    private fun drawGuidelines(canvas: Canvas, cropRect: Rect) {
        // The lines split each side into thirds, so left 0 and right 300 give x1 = 100 and x2 =
        // 200.
        val x1 = cropRect.left + (cropRect.right - cropRect.left) / 3f
        val x2 = cropRect.right - (cropRect.right - cropRect.left) / 3f

        val y1 = cropRect.top + (cropRect.bottom - cropRect.top) / 3f
        val y2 = cropRect.bottom - (cropRect.bottom - cropRect.top) / 3f

        //画辅助线
        canvas.drawLine(x1, cropRect.top.toFloat(), x1, cropRect.bottom.toFloat(), paintGuide)
        canvas.drawLine(x2, cropRect.top.toFloat(), x2, cropRect.bottom.toFloat(), paintGuide)

        canvas.drawLine(cropRect.left.toFloat(), y1, cropRect.right.toFloat(), y1, paintGuide)
        canvas.drawLine(cropRect.left.toFloat(), y2, cropRect.right.toFloat(), y2, paintGuide)
    }

    private fun setGuidePaintAlpha(value: Int) {
        paintGuide.alpha = value
        // shadow alpha is derived from the guide alpha, placed in the color's alpha byte
        val shadowColor = ArrayHelper.scale(value.toFloat(), 0.5f, 256f, 255f).toInt() shl 24
        paintGuide.setShadowLayer(
            shadowRadius, shadowOffset, shadowOffset, shadowColor
        )
    }

    fun hideGuideLine() {
        setGuidePaintAlpha(0)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cropRect = this.cropRect ?: return
        val boundRect = this.boundRect ?: return
        // An empty rect, such as one with zero width, draws nothing at all.
        if (resizeDrawable == null || cropRect.isEmpty || boundRect.isEmpty) return

        drawGuidelines(canvas, cropRect)

        resizeDrawable?.run {
            bounds = boundRect
            draw(canvas)
        }
    }

    fun setCropRect(rect: RectF, paddingPixel: Int) {
        val cropRect = Rect()
        // roundOut takes the smallest enclosing integer rect, so (10.2, 5.7, 99.1, 50) becomes
        // (10, 5, 100, 50), and padding 8 gives bounds (2, -3, 108, 58).
        rect.roundOut(cropRect)
        this.cropRect = cropRect
        this.boundRect = Rect(
            cropRect.left - paddingPixel, cropRect.top - paddingPixel,
            cropRect.right + paddingPixel, cropRect.bottom + paddingPixel
        )
        // The drawable is loaded again on every call.
        resizeDrawable = AppCompatResources.getDrawable(context, R.mipmap.focus_expand_crop)

        postInvalidate()
    }

    fun updateTouchArea(area: Int) {
        when (area) {
            0 -> {
                // Once the lines are fully hidden, the fade does not restart.
                if (paintGuide.alpha > 0) {
                    lineDismissAnimator.start()
                }
            }
            else -> {
                // Ending the animator jumps it to its final value 0 through the update listener,
                // so 255 must be set after this call or it would be overwritten.
                lineDismissAnimator.end()
                setGuidePaintAlpha(255)
            }
        }
        postInvalidate()
    }
}
