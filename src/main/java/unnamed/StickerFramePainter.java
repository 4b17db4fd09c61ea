package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The paints, path and handle icons with which a tattoo layer draws the selected sticker's frame
 * into its own canvas (CropOverlayDrawer, through the layer's Solver, kind 13): a dark border line
 * under a white outline, white corner circles ringed in the app colour, and the icons of the
 * delete (first), flip (second) and rotate (third) buttons that the sticker shows
 * (ControlBtnVisible). Stroke widths are set by the drawer for the current scale.
 */
public final class StickerFramePainter {
    public final Context context;
    public final Paint outlinePaint;
    public final Paint shadowPaint;
    public final Path path = new Path();
    public final StickerHandleHelper controlHandle;
    public final Paint circleHandlerPaint;
    public final Paint accentPaint;
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;
    public final Bitmap thirdBitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerFramePainter(Context context) {
        this.context = context;
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setColor(Color.WHITE);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setColor(0x4D000000);
        // The same handle metrics as the editor's touch controls, so drawn and touched handles match.
        this.controlHandle = new StickerHandleHelper(context, DensityUtils.dpToPx(context, 20.0f));
        this.circleHandlerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circleHandlerPaint.setStyle(Paint.Style.FILL);
        this.circleHandlerPaint.setColor(Color.WHITE);
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setStyle(Paint.Style.STROKE);
        this.accentPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
        this.firstBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.mipmap.handle_delete);
        this.secondBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.icon_bottom_menu_flip_v);
        this.thirdBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_rotate);
    }

    /**
     * Draws the icon centred on the point, its size multiplied by scale (the drawer's stroke
     * factor, so the icon keeps its size on screen); a missing icon draws nothing.
     */
    public void drawBitmap(Canvas canvas, Bitmap bitmap, PointF center, float scale) {
        if (bitmap == null || bitmap.isRecycled() || center == null) {
            return;
        }
        float halfWidth = bitmap.getWidth() * scale / 2.0f;
        float halfHeight = bitmap.getHeight() * scale / 2.0f;
        RectF dst = new RectF(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
        canvas.drawBitmap(bitmap, null, dst, this.bitmapPaint);
    }
}
