package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * The AI beauty screen's face outlines, drawn over the photo when it holds two or more faces
 * (AiBeautyFragment.onEvent installs it with ContainerItem.setRenderer): a rounded box around each
 * face, the selected face in selectedPaint. Face rects are in image pixels (the group's
 * imageWidth x imageHeight); bounds is the preview rect, kept current by the presenter's bounds
 * listener (ViewCallbackDispatcher case 0). Each box is the face rect grown by minScale, at most
 * maxScale times the face. The face-reshape screen builds it on its FaceModel instead (one
 * box per face, no growth).
 */
public final class FaceOutlineDrawer extends FaceAdjustState implements CanvasLayerRenderer {
    public Matrix matrix;
    public float minScale;
    public float maxScale;
    public TaskGroup property;
    public Paint outlinePaint;
    public Paint selectedPaint;
    public float radius;
    public ContainerItem containerItem;
    public FaceModel model;

    public FaceOutlineDrawer() {
    }

    public FaceOutlineDrawer(android.content.Context context, FaceModel model) {
        this.model = model;
        this.minScale = 1f;
        this.maxScale = 1f;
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
        if (this.model != null) {
            drawModel(canvas);
            return;
        }
        TaskGroup group = this.property;
        if (group == null || group.tasks == null || this.bounds == null
                || group.getImageWidth() <= 0 || group.getImageHeight() <= 0) {
            return;
        }
        float sx = this.bounds.width() / (float) group.getImageWidth();
        float sy = this.bounds.height() / (float) group.getImageHeight();
        float scale = Math.min(this.maxScale, this.minScale);
        List<FaceLandmarkInfo> faces = group.getFaces();
        for (FaceLandmarkInfo face : faces) {
            if (face == null || face.faceRect == null) {
                continue;
            }
            RectF box = new RectF(face.faceRect.left * sx, face.faceRect.top * sy,
                    face.faceRect.right * sx, face.faceRect.bottom * sy);
            float dx = box.width() * (scale - 1f) / 2f;
            float dy = box.height() * (scale - 1f) / 2f;
            box.inset(-dx, -dy);
            box.offset(this.bounds.left, this.bounds.top);
            if (this.matrix != null) {
                this.matrix.mapRect(box);
            }
            Paint paint = face == group.last ? this.selectedPaint : this.outlinePaint;
            if (paint != null) {
                canvas.drawRoundRect(box, this.radius, this.radius, paint);
            }
        }
    }

    private void drawModel(Canvas canvas) {
        FaceModel faceModel = this.model;
        if (faceModel.isReleased() || faceModel.isSingleFace() || this.bounds == null
                || faceModel.getImageWidth() <= 0 || faceModel.getImageHeight() <= 0) {
            return;
        }
        float sx = this.bounds.width() / (float) faceModel.getImageWidth();
        float sy = this.bounds.height() / (float) faceModel.getImageHeight();
        for (FaceEffectParams face : faceModel.faces) {
            RectF box = new RectF(face.faceRect.left * sx, face.faceRect.top * sy,
                    face.faceRect.right * sx, face.faceRect.bottom * sy);
            box.offset(this.bounds.left, this.bounds.top);
            Paint paint = face == faceModel.selected ? this.selectedPaint : this.outlinePaint;
            canvas.drawRoundRect(box, this.radius, this.radius, paint);
        }
    }
}
