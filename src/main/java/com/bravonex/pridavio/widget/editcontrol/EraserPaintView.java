package com.bravonex.pridavio.widget.editcontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

/**
 * Preview of the eraser brush: a white ring with a dark outline filling the view, so the brush
 * size reads on light and dark images alike.
 */
public class EraserPaintView extends View {
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0x66000000);
        outlinePaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, radius + ringPaint.getStrokeWidth(), outlinePaint);
    }
}
