/*
 * Draws a glowing outline border, type 3. updateSizes turns strokeLevel into the glow width
 * (outlineWidth) and the stroke width (cornerRadius), buildPath traces the outline and sets both
 * paints from them, and drawDashes paints the result, so updateSizes must run before buildPath.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Size;

public final class GlowBorderEffect  extends  ContextBaseView {
    public Paint glowPaint;
    public float outlineWidth;
    public float cornerRadius;

    public GlowBorderEffect(Context context) {
        super(context);
        // Starts as a copy of the base paint's settings, then takes its own colour, blur and width
        // in buildPath.
        this.glowPaint = new Paint(this.paint);
    }

    @Override
    public final void drawDashes(Canvas canvas) {
        // Clears to transparent first; the glow goes down before the white stroke so the stroke
        // sits on top.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawPath(path, this.glowPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final void updateSizes(Size size) {
        float scale = getScaleFactor(size.getWidth(), size.getHeight());
        int level = this.strokeLevel;
        float glowBase;
        float strokeBase;
        // Two linear ranges for the glow and stroke widths, split at level 50
        if (level <= 50) {
            glowBase = 0.26f * level + 8.0f;
            strokeBase = level * 0.14f + 2.0f;
        } else {
            glowBase = 0.28f * level + 7.0f;
            strokeBase = level * 0.22f - 2.0f;
        }
        this.outlineWidth = glowBase * scale * 2.0f * 0.7f;
        this.cornerRadius = strokeBase * scale * 2.0f * 0.7f;
    }

    @Override
    public final void buildPath(Bitmap bitmap) {
        buildOutlinePath(2, bitmap);
        this.paint.setPathEffect(new CornerPathEffect(this.cornerRadius));
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(this.cornerRadius);
        this.glowPaint.setColor(color);
        // The blur radius is half of outlineWidth, and the glow stroke is 1.25 times outlineWidth.
        this.glowPaint.setMaskFilter(new BlurMaskFilter(this.outlineWidth * 0.5f, BlurMaskFilter.Blur.NORMAL));
        this.glowPaint.setStrokeWidth(this.outlineWidth / 0.8f);
    }
}
