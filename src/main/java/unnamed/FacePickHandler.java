package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * The carton screen's face picker, drawn over the photo while it holds two or more faces and no
 * face is confirmed yet (CartonFragmentBase.applyPreviewRect installs it with
 * ContainerItem.setRenderer): a rounded box around each face, the chosen face (the face state's
 * flag, which a tap sets in EditTouchCallback) in selectedPaint. The face state (CartonPresenter's
 * NalBuffer) holds the face rects in image pixels, the image being offset x size; previewRect is
 * the preview rect they are mapped to, kept current by CartonPresenter.faceChangeListener.
 */
public final class FacePickHandler implements CanvasLayerRenderer {
    public final NalBuffer faces;
    public Rect previewRect;
    public ContainerItem targetView;
    public final Paint outlinePaint;
    public final Paint selectedPaint;
    public final float radius;

    public FacePickHandler(Context context, NalBuffer faces) {
        this.faces = faces;
        this.radius = DensityUtils.dpToPx(context, 15.0F);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setColor(-1);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(DensityUtils.dpToPx(context, 3.0F));
        this.selectedPaint = new Paint(this.outlinePaint);
        this.selectedPaint.setColor(-269473);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Nothing is drawn once a face is confirmed, or before the faces and their image size
        // are known.
        if (this.faces.writable || !(this.faces.data instanceof List) || this.previewRect == null
                || this.faces.offset <= 0 || this.faces.size <= 0) {
            return;
        }
        List rects = (List) this.faces.data;
        float sx = this.previewRect.width() / (float) this.faces.offset;
        float sy = this.previewRect.height() / (float) this.faces.size;
        for (int i = 0; i < rects.size(); i++) {
            Rect face = (Rect) rects.get(i);
            RectF box = new RectF(face.left * sx, face.top * sy, face.right * sx, face.bottom * sy);
            box.offset(this.previewRect.left, this.previewRect.top);
            canvas.drawRoundRect(box, this.radius, this.radius, i == this.faces.flag ? this.selectedPaint : this.outlinePaint);
        }
    }
}
