package unnamed;

import android.graphics.RectF;

/**
 * Rects of the expand editor's crop in source pixels, read from an ImageTransform (CropBounds,
 * CropTouchController, RectAdjustCoroutine).
 */
public final class CropRects {
    private CropRects() {
    }

    /**
     * The crop frame in source pixels: the transform's bounds are fractions of the source size
     * (CropTouchController.setNormalizedRect writes them). For example, left 0.25 of 1000 is 250.
     */
    public static RectF cropRect(ImageTransform imageTransform) {
        RectF bounds = imageTransform.bounds;
        return new RectF(bounds.left * imageTransform.sourceWidth, bounds.top * imageTransform.sourceHeight,
                bounds.right * imageTransform.sourceWidth, bounds.bottom * imageTransform.sourceHeight);
    }

    /**
     * The image as shown, in source pixels: the -1..1 frame mapped through the transform's matrix
     * (fit, zoom and offset), which gives fractions of the source size, then scaled by it.
     */
    public static RectF boundsRect(ImageTransform imageTransform) {
        RectCache rc = RectCache.INSTANCE;
        float[] m = rc.obtain();
        RectF shown;
        try {
            imageTransform.applyMatrix(m);
            shown = AppFileUtils.mapRectF(m);
        } finally {
            rc.recycle(m);
        }
        return new RectF(shown.left * imageTransform.sourceWidth, shown.top * imageTransform.sourceHeight,
                shown.right * imageTransform.sourceWidth, shown.bottom * imageTransform.sourceHeight);
    }

    /**
     * Maps a rect in source pixels through the transform's matrix: each corner goes to the -1..1
     * frame, through the matrix, and back to source pixels, as boundsRect does for the whole frame.
     */
    public static RectF mapToBounds(ImageTransform imageTransform, RectF rect) {
        float w = imageTransform.sourceWidth;
        float h = imageTransform.sourceHeight;
        RectCache rc = RectCache.INSTANCE;
        float[] m = rc.obtain();
        float[] topLeft = new float[2];
        float[] bottomRight = new float[2];
        try {
            imageTransform.applyMatrix(m);
            MatrixUtils.mapPoint(m, new float[]{rect.left / w * 2f - 1f, rect.top / h * 2f - 1f}, topLeft);
            MatrixUtils.mapPoint(m, new float[]{rect.right / w * 2f - 1f, rect.bottom / h * 2f - 1f}, bottomRight);
        } finally {
            rc.recycle(m);
        }
        return new RectF(topLeft[0] * w, topLeft[1] * h, bottomRight[0] * w, bottomRight[1] * h);
    }
}
