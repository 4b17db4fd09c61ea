/*
 * Static helpers that draw a sticker onto a caller's Canvas: either a loaded bitmap, scaled and
 * optionally tinted, or a text label placed in line-height units and aligned by gravity, drawn
 * line by line or on a circular path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;

import com.example.libtextsticker.data.TimeItem;
import com.bramerel.baseutils.utils.ImageUtils;

public abstract class TextStickerRenderer {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new TextPaint(1);
        new TextPaint(1);
        new Path();
    }

    public static void drawBitmapSticker(Context context, Canvas canvas, Paint paint, TimeItem timeItem, String str, int i) {
        int i2 = timeItem.mLocalType;
        Bitmap loadBitmap = ImageLoadUtils.loadBitmap(context, str, false, true, i2, 0);
        if (!ImageUtils.isBitmapValid(loadBitmap)) {
            return;
        }
        Matrix matrix = new Matrix();
        float f = timeItem.mScaleSize;
        matrix.preScale(f, f);
        // A color of 0 means no tint; the filter is cleared after drawing so the caller's paint is
        // not left tinted.
        if (i != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP));
        }
        canvas.drawBitmap(loadBitmap, matrix, paint);
        paint.setColorFilter(null);
    }

    public static void drawTextSticker(Canvas canvas, TextPaint textPaint, TimeItem timeItem, TextStickerData textStickerData) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float f = fontMetrics.bottom - fontMetrics.top;
        double d = ((double) f) * 0.7d;
        // Positions are in line-height units: with line height 40, startX 1 and hOffset 0.5 give x
        // 60, and startY+vOffset of 0 gives baseline 28.
        float f2 = (textStickerData.startX + timeItem.hOffset) * f;
        float f3 = (float) (((double) ((textStickerData.startY + timeItem.vOffset) * f)) + d);
        float f4 = timeItem.mAreaWidthPercent * timeItem.mBoundWidth;
        float f5 = timeItem.mAreaHeightPercent * timeItem.mBoundHeight;
        int i = textStickerData.gravity;
        if (i <= 2) {
            f3 = (float) ((((double) f3) + (((double) (f5 / 2.0f)) - (((double) f) * 0.35d))));
        } else if (i >= 20) {
            f3 += f5 - f;
        }
        float f6 = f3;
        if (textStickerData.pathPoints != null) {
            Path path = new Path();
            float[] fArr = textStickerData.pathPoints;
            float f7 = timeItem.mBoundWidth;
            // Center and radius are all scaled by bound width, and (int)pathPoints[3] % 2 picks CW
            // or CCW; the x and baseline computed above become the offsets along and off the path.
            path.addCircle(fArr[0] * f7, fArr[1] * f7, f7 * fArr[2], Path.Direction.values()[((int) textStickerData.pathPoints[3]) % 2]);
            canvas.drawTextOnPath(textStickerData.label, path, f2, f6, textPaint);
            return;
        }
        String[] split = textStickerData.label.split(System.getProperty("line.separator", "\n"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fontMetrics2 = textPaint.getFontMetrics();
        float f8 = fontMetrics2.bottom - fontMetrics2.top;
        int length = split.length;
        float f9 = f2;
        float f10 = f6;
        for (int i2 = 0; i2 < length; i2++) {
            String str2 = split[i2];
            // gravity % 10 picks horizontal alignment: with area width 300, text width 100 and x
            // 60, value 2 gives 140 (x acts as a right margin), value 1 gives 160, and any other
            // value stays at 60.
            int i3 = textStickerData.gravity % 10;
            if (i3 == 2) {
                f9 = (f4 - textPaint.measureText(str2)) - f2;
            } else if (i3 == 1) {
                f9 = ((f4 - textPaint.measureText(str2)) / 2.0f) + f2;
            }
            canvas.drawText(str2, f9, f10, textPaint);
            // Each later line moves down by one line height.
            f10 += f8;
        }
    }
}
