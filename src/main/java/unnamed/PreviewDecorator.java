/*
 * Draws a rounded frame around each detected face over the photo, mapping every face rect from the
 * detected image's size into previewRect on the canvas. The face at selectedIndex gets a thicker,
 * opaque white stroke, and the others get a half-transparent one. selectedIndex and previewRect
 * can be changed between draws and are read fresh on each drawContent call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * The headshot face picker, drawn over the photo (ContainerItem.setRenderer): a frame around each
 * face found, the selected one stronger. Faces are rects (left, top, right, bottom) in the detected
 * image's size; previewRect is where the photo lies on the canvas.
 */
public final class PreviewDecorator implements CanvasLayerRenderer {
    public final Context context;
    public final List faceList;
    public final int faceWidth;
    public final int faceHeight;
    public int selectedIndex;
    public Rect previewRect;
    public ContainerItem graphicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreviewDecorator(Context context, List faceList, int faceWidth, int faceHeight, int selectedIndex) {
        this.context = context;
        this.faceList = faceList;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.selectedIndex = selectedIndex;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // With no list or a non-positive detected size nothing is drawn, which also keeps the
        // scale below from dividing by zero.
        if (faceList == null || faceWidth <= 0 || faceHeight <= 0) {
            return;
        }
        // Without a non-empty previewRect, the whole canvas is used.
        Rect target = previewRect != null && !previewRect.isEmpty()
                ? previewRect : new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        // For example, a 1000×800 detection drawn into a 500×400 rect gives sx = sy = 0.5, so face
        // (200, 100, 400, 300) spans left+100, top+50 to left+200, top+150.
        float sx = target.width() / (float) faceWidth;
        float sy = target.height() / (float) faceHeight;
        float stroke = DensityUtils.dpToPx(context, 2f);
        for (int i = 0; i < faceList.size(); i++) {
            // Each entry must be an int[] of at least four values, or the cast or indexing fails.
            int[] face = (int[]) faceList.get(i);
            RectF box = new RectF(target.left + face[0] * sx, target.top + face[1] * sy,
                    target.left + face[2] * sx, target.top + face[3] * sy);
            boolean selected = i == selectedIndex;
            // The base stroke is 2 dp, the selected one 3 dp; the corner radius is 4 dp.
            paint.setStrokeWidth(selected ? stroke * 1.5f : stroke);
            paint.setColor(selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawRoundRect(box, stroke * 2, stroke * 2, paint);
        }
    }
}
