package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two colour fields split by a slanted edge, leaning right from bottom to top: the left field
 * light, the right one the accent of the offer.
 */
public class SlantedSplitView extends View {
    public final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    // Horizontal lean of the edge, as a share of the height.
    public float slant = 0.3f;

    public SlantedSplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint.setColor(Color.WHITE);
        rightPaint.setColor(0xFFFF3B5C);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float lean = h * slant;
        canvas.drawRect(0.0f, 0.0f, w, h, leftPaint);
        path.reset();
        path.moveTo(w / 2.0f + lean / 2.0f, 0.0f);
        path.lineTo(w, 0.0f);
        path.lineTo(w, h);
        path.lineTo(w / 2.0f - lean / 2.0f, h);
        path.close();
        canvas.drawPath(path, rightPaint);
    }
}
