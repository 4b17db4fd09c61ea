package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The hair page's face picker, drawn over the photo (HairPresenter.attachFaceListener installs it
 * with ContainerItem.setRenderer) while the hair data holds faces and no hair mask is ready: a frame
 * around each face of data.items (rects in the image's level x count pixels), the selected one
 * (data.rank) stronger. bounds is where the photo lies on the canvas, kept current by the presenter.
 */
public final class FaceTracker implements CanvasLayerRenderer {
    public final Context context;
    public final Track2 data;
    public Rect bounds;
    public ContainerItem containerItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceTracker(Context context, Track2 data) {
        this.context = context;
        this.data = data;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (data == null || data.items == null || bounds == null || data.level <= 0 || data.count <= 0) {
            return;
        }
        float sx = bounds.width() / (float) data.level;
        float sy = bounds.height() / (float) data.count;
        float stroke = DensityUtils.dpToPx(context, 2f);
        for (int i = 0; i < data.items.size(); i++) {
            Rect face = (Rect) data.items.get(i);
            RectF box = new RectF(bounds.left + face.left * sx, bounds.top + face.top * sy,
                    bounds.left + face.right * sx, bounds.top + face.bottom * sy);
            boolean selected = i == data.rank;
            paint.setStrokeWidth(selected ? stroke * 1.5f : stroke);
            paint.setColor(selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawRoundRect(box, stroke * 2, stroke * 2, paint);
        }
    }
}
