package unnamed;

import android.opengl.Matrix;

/**
 * Places a frame of frameWidth x frameHeight inside a view of viewWidth x viewHeight, as large as
 * it fits with its aspect kept: getSize is the fitted size, writeMatrix the matrix that scales the
 * full-view quad (-1..1) to it.
 */
public class ViewTransform {
    public final float viewWidth;
    public final float viewHeight;
    public final float frameWidth;
    public final float frameHeight;

    public ViewTransform(float viewWidth, float viewHeight, float frameWidth, float frameHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** The frame's size once fitted into the view (1000x500 in a 800x800 view: 800x400). */
    public ViewSize getSize() {
        if (frameWidth <= 0.0f || frameHeight <= 0.0f) {
            return new ViewSize(viewWidth, viewHeight);
        }
        float fit = Math.min(viewWidth / frameWidth, viewHeight / frameHeight);
        return new ViewSize(frameWidth * fit, frameHeight * fit);
    }

    /** Writes the fitted frame's scale matrix (identity times the size ratios) into matrix. */
    public void writeMatrix(float[] matrix) {
        Matrix.setIdentityM(matrix, 0);
        ViewSize size = getSize();
        float scaleX = viewWidth > 0.0f ? size.width / viewWidth : 1.0f;
        float scaleY = viewHeight > 0.0f ? size.height / viewHeight : 1.0f;
        Matrix.scaleM(matrix, 0, scaleX, scaleY, 1.0f);
    }

    /** Scales matrix in place by scaleX, scaleY (the transform gives the frame it applies to). */
    public static void scale(ViewTransform transform, float[] matrix, float scaleX, float scaleY) {
        Matrix.scaleM(matrix, 0, scaleX, scaleY, 1.0f);
    }
}
