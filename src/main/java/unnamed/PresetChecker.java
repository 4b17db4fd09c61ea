package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.LruCache;

import com.example.libtextsticker.data.PresetItem;

/**
 * Preset kinds and the shared paints, path and nine-patch cache that text presets draw with.
 */
public final class PresetChecker {
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static final Path sharedPath = new Path();
    // Nine-patch backgrounds keyed by drawable id.
    public static final LruCache<Integer, Bitmap> ninePatchCache = new LruCache<>(8);

    // Type 1 stretches a nine-patch background behind the text.
    public static boolean isNinePatchPreset(PresetItem item) {
        return item.mPresetType == 1;
    }

    // Types other than 0 (fixed area) and 5 (plain text) lay out several lines.
    public static boolean isMultiLine(PresetItem item) {
        return item.mPresetType != 0 && item.mPresetType != 5;
    }

    // Nine-patch presets name their background as is, not as a resolved path.

    // Width of the widest line.
    public static float measureTextWidth(TextPaint paint, String text) {
        float width = 0.0f;
        for (String line : text.split(System.getProperty("line.separator", "\n"))) {
            width = Math.max(width, paint.measureText(line));
        }
        return width;
    }

    /**
     * Each line one line height (plus the line space) below the last, first baseline at y, anchored
     * in the text area (mTextStartX and mAreaWidthPercent of the bound width) where the paint's
     * alignment puts it. The caller starts gravities 0 and 10 at the area's left edge and the
     * others at 0.
     */
    public static void drawLines(PresetItem item, TextPaint paint, Canvas canvas, float x, float y, String[] lines) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top + item.getScaleLineSpace();
        float left = item.mGravity == 0 || item.mGravity == 10 ? x : x + item.mTextStartX * item.mBoundWidth;
        float areaWidth = item.mBoundWidth * item.mAreaWidthPercent;
        float anchor = paint.getTextAlign() == Paint.Align.CENTER ? left + areaWidth / 2.0f
                : paint.getTextAlign() == Paint.Align.RIGHT ? left + areaWidth : left;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], anchor, y + i * lineHeight, paint);
        }
    }

    // As drawLines, each line aligned by mAlignType (0 left, 1 centre, 2 right) in maxWidth.
    public static void drawLinesInWidth(PresetItem item, TextPaint paint, Canvas canvas, float x, float y, String[] lines, float maxWidth) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.bottom - fontMetrics.top + item.getScaleLineSpace();
        for (int i = 0; i < lines.length; i++) {
            String line = TextUtils.ellipsize(lines[i], paint, maxWidth, TextUtils.TruncateAt.END).toString();
            float free = maxWidth - paint.measureText(line);
            float dx = item.mAlignType == 1 ? free / 2.0f : item.mAlignType == 2 ? free : 0.0f;
            canvas.drawText(line, x + dx, y + i * lineHeight, paint);
        }
    }

    // The text start fractions are in line heights.
    public static PointF getTextOrigin(PresetItem item, float lineHeight) {
        return new PointF(item.mTextStartX * lineHeight, item.mTextStartY * lineHeight);
    }

    /**
     * The shadow pass: the text paint casts the item's shadow and draws no letters of its own, so
     * the fill pass after it (restoreFill) draws them once. As a compound preset's shadow layer,
     * mShaderOffset (0..100) sets the distance, up to 30 px, and mShadowAngle (0..100) the
     * direction, a full turn from 120 degrees; the blur grows with mShadowBlur relative to the text
     * size. The shadow takes the text's opacity. The stroke paint casts none.
     */
    public static void applyShadow(CurvedTextItem item, TextPaint strokePaint, TextPaint textPaint) {
        strokePaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        float textSize = textPaint.getTextSize();
        float radius = Math.max(0.1f, item.mShadowBlur / 100.0f * textSize / 4.0f);
        float distance = item.mShaderOffset * 30 / 100.0f;
        double angle = Math.toRadians(-item.mShadowAngle * 3.6f + 120.0f);
        int alpha = Color.alpha(item.mShadowColor) * textPaint.getAlpha() / 255;
        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setShadowLayer(radius, (float) -(Math.cos(angle) * distance), (float) (Math.sin(angle) * distance),
                (item.mShadowColor & 0xFFFFFF) | alpha << 24);
    }

    // The fill pass after a shadow pass (its shadow cleared) draws the item's colour and opacity again.
    public static void restoreFill(CurvedTextItem item, TextPaint textPaint) {
        textPaint.setColor(item.mTextColor);
        textPaint.setAlpha((int) (item.mAlpha * 2.55f));
    }
}
