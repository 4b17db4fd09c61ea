/*
 * Draws a centred circular ring, with an optional translucent fill disc and an optional dashed
 * inner ring whose size is a fraction of the ring's. The constructor builds the three paints.
 * onDraw reads the current radius, dashRadius and paints. setCenterPercent and setRadiusWidth
 * recompute dashRadius as radius times percent, reset the two stroke colours and schedule a redraw
 * on the next animation frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import lornenor.pictureeditor.photoeditor.R;

public final class CircleRingView extends View {
    public int ringColor;
    public boolean filled;
    public float radius;
    /**
     * Starts at -1, so dashRadius starts at -40 and the dashed ring is skipped until
     * setCenterPercent supplies a positive fraction.
     */
    public float percent;
    public final Paint ringPaint;
    public final Paint dashPaint;
    public int dashRadius;
    public int dashColor;
    public Paint fillPaint;

    public CircleRingView(Context context,boolean filled) {
        super(context, null, 0);
        this.filled = false;
        this.radius = 40.0F;
        this.percent = -1.0F;
        // Flag value 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG (1 | 2).
        this.ringPaint = new Paint(3);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = DensityUtils.dpToPx(context, 2.0F);

        this.ringPaint.setStrokeWidth(strokeWidth);
        Paint paint = this.ringPaint;
        // ringColor is still 0 at this point, so the stroke is transparent until the accent colour
        // is assigned further down.
        int initialColor = this.ringColor;
        paint.setColor(initialColor);
        this.ringPaint.setStrokeCap(Paint.Cap.ROUND);
        this.ringPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dashPaint = new Paint(1);
        this.dashRadius = (int)(this.radius * this.percent);
        this.dashPaint.setStrokeWidth(strokeWidth);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        float[] intervals = new float[]{10.0F, 5.0F};
        // Dashes are 10 px long with 5 px gaps, and the pattern starts 10 px into the cycle.
        this.dashPaint.setPathEffect(new DashPathEffect(intervals, 10.0F));
        this.dashPaint.setColor(this.dashColor);

            this.ringColor = context.getColor(R.color.colorAccent);
            this.dashColor = Color.WHITE;
            this.ringPaint.setColor(this.ringColor);

        this.filled=filled;
        // fillPaint is only created in filled mode and stays null otherwise; onDraw reads it only
        // when filled is true.
        if(filled){
            fillPaint = new Paint(3);
            fillPaint.setStyle(android.graphics.Paint.Style.FILL);
            this.fillPaint.setColor(Color.parseColor("#99FFE23D"));
            this.ringColor = Color.WHITE;
            this.ringPaint.setColor(Color.WHITE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.ringPaint;
        float strokeWidth = paint.getStrokeWidth() / 1.0F;
        if(this.filled){
            // The radius field acts as a diameter plus stroke: with radius 40 and a 4 px stroke,
            // the circle's radius is 4 + 20 = 24 px.
            canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, strokeWidth + this.radius / 2, this.fillPaint);
        }
        canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, strokeWidth + this.radius / 2, paint);
        // A zero or negative dashRadius skips the dashed ring, which covers the initial percent of
        // -1.
        if (this.dashRadius > 0) {
            canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, strokeWidth + (float)this.dashRadius / 2, this.dashPaint);
        }

    }

    public void setCenterPercent(float percent) {
        // The colours are swapped here: the dashed ring takes the ring colour, and the ring takes
        // the dash colour (white by default).
        this.dashPaint.setColor(this.ringColor);
        this.ringPaint.setColor(this.dashColor);
        this.percent = percent;
        this.dashRadius = (int)(this.radius * this.percent);
        this.postInvalidateOnAnimation();
    }

    public void setRadiusWidth(float width) {
        this.radius = width;
        this.dashPaint.setColor(this.dashColor);
        this.ringPaint.setColor(this.ringColor);
        // For example, width 60 with percent 0.5 gives dashRadius 30, drawn at strokeWidth + 15;
        // the int cast truncates any fraction.
        this.dashRadius = (int)(this.radius * this.percent);
        this.postInvalidateOnAnimation();
    }
}
