/*
 * Draws one labelled item of a slider whose look depends on how near its position is to the track
 * center. computeFocus turns position into a focus value, draw uses it to pick a small, medium or
 * large style band, then interpolates text size, alpha and icon scale inside that band from the
 * band's ranges. It draws the icon and then the label to its right, each optionally mirrored in
 * place.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Range;

import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;

import lornenor.pictureeditor.photoeditor.R;

public final class NamedProperty {
    public final Context context;
    public final ProEffectDescribeBean describeBean;
    public final SliderStyleMetrics styleConfig;
    public final int index;
    // 代表滑动帧的position点
    public float position;

    public NamedProperty(Context context, ProEffectDescribeBean describeBean, SliderStyleMetrics styleConfig, int pos) {
        this.context = context;
        this.describeBean = describeBean;
        this.styleConfig = styleConfig;
        this.index = pos;
    }

    /**
     * position点越靠近中心点返回值越大,在两端为0
     */
    public final float computeFocus() {
        // Example: trackLength 200 and position 50 give 100 - 50 = 50; position 100 gives the peak
        // 100.
        return this.styleConfig.trackLength / 2.0f - Math.abs(this.position - this.styleConfig.trackLength / 2.0f);
    }

    public final void draw(Canvas canvas, Paint paint, boolean mirror) {
        float distance = this.computeFocus();
        SliderStyleMetrics metrics = this.styleConfig;
        CacheIndexStore textSize = metrics.styleSmall;
        CacheIndexStore medium = metrics.styleMedium;
        CacheIndexStore large = metrics.styleLarge;
        // Focus at or below the small band's lower bound hides the item, up to its upper bound
        // uses small, then medium and large by their upper bounds, and anything above large's
        // upper bound also hides it.
        if (!(distance <= ((Number) ((Range) textSize.source).getLower()).floatValue())) {
            if (!(distance <= ((Number) ((Range) textSize.source).getUpper()).floatValue())) {
                if (distance <= ((Number) ((Range) medium.source).getUpper()).floatValue()) {
                    textSize = medium;
                } else if (distance <= ((Number) ((Range) large.source).getUpper()).floatValue()) {
                    textSize = large;
                } else {
                    textSize = null;
                }
            }
        } else {
            textSize = null;
        }

        if (textSize == null) {
            paint.setTypeface(ResourcesCompat.getFont(this.context, R.font.outfit_regular));
            // A hidden item gets alpha 0 and keeps the previous text size.
            paint.setAlpha(0);
        } else {
            Range alpha = (Range) textSize.buffer;
            Range textSize1 = (Range) textSize.cache;
            Range source = (Range) textSize.source;

            // Fraction of the focus inside the band's source range, e.g. source 20..60 and focus
            // 50 give 0.75; text range 12..18 then gives 16.5 and alpha range 0.4..1.0 gives 0.85
            // * 255, truncated to 216.
            float sourceRatio = (Math.abs(this.computeFocus() - ((Number) source.getLower()).floatValue()) / (((Number) source.getUpper()).floatValue() - ((Number) source.getLower()).floatValue()));

            paint.setTextSize(((Number) textSize1.getLower()).floatValue() + (((Number) textSize1.getUpper()).floatValue() - ((Number) textSize1.getLower()).floatValue()) * sourceRatio);
            int targetAlpha = (int) ((((Number) alpha.getLower()).floatValue() + (((Number) alpha.getUpper()).floatValue() - ((Number) alpha.getLower()).floatValue()) * sourceRatio) * 255.0f);
            paint.setAlpha(targetAlpha);
            // Only near-opaque labels, at least 250 of 255, switch to the bold font.
            if (targetAlpha >= 250) {
                paint.setTypeface(ResourcesCompat.getFont(this.context, R.font.outfit_bold));
            } else {
                paint.setTypeface(ResourcesCompat.getFont(this.context, R.font.outfit_regular));
            }
        }

        // 当前位置对应的图标缩放比例
        float progressScale;
        if (textSize == null) {
            progressScale = 0.0f;
        } else {
            Range target = (Range) textSize.target;
            Range source = (Range) textSize.source;
            float targetRatio = (Math.abs(this.computeFocus() - ((Number) source.getLower()).floatValue()) / (((Number) source.getUpper()).floatValue() - ((Number) source.getLower()).floatValue()));
            // The same fraction drives the icon scale from the target range; hidden items get 0,
            // so icon and gap collapse.
            progressScale = ((Number) target.getLower()).floatValue() + (((Number) target.getUpper()).floatValue() - ((Number) target.getLower()).floatValue()) * targetRatio;
        }

        ProEffectDescribeBean describeBean = this.describeBean;
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, describeBean.getIconRes());
        drawable.getClass();
        float thumb = this.styleConfig.thumbSize * progressScale;
        float middleHeight = this.styleConfig.thumbSize / 2f;

        // Each drawing step restores the canvas in finally so a mirror transform never reaches the
        // next step or the caller.
        int save = canvas.save();

        // 左侧图标绘制
        try {
            float iconRange = thumb / 2;
            // A square icon thumb wide at x 0, vertically centered on middleHeight.
            Rect bounds = new Rect(0, (int) (middleHeight - iconRange), (int) thumb, (int) (middleHeight + iconRange));
            // Flipping about the icon center keeps the icon in place but facing the other way.
            if (mirror) {
                float offsetX = bounds.centerX();
                float offsetY = bounds.centerY();
                canvas.translate(offsetX, offsetY);
                canvas.scale(-1.0f, 1.0f);
                canvas.translate(-offsetX, -offsetY);
            }

            drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
            drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }

        int save1 = canvas.save();

        // 绘制文本
        try {
            // The label starts after the icon plus an 8 dp gap that shrinks with the icon.
            float frontIconLength = thumb + DensityUtils.dpToPx(this.context, 8.0f) * progressScale;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textWidth = paint.measureText(describeBean.getDesString());
            // Subtracting half of ascent plus descent puts the text's vertical middle on
            // middleHeight.
            float textY = middleHeight - (fontMetrics.ascent + fontMetrics.descent) / 2.0f;
            if (mirror) {
                // Flips about the label's own center so it stays where it is but reads mirrored.
                canvas.scale(-1.0f, 1.0f, frontIconLength + textWidth / 2.0f, textY);
            }
            canvas.drawText(describeBean.getDesString(), frontIconLength, textY, paint);
        } finally {
            canvas.restoreToCount(save1);
        }

    }
}
