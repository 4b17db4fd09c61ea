/*
 * Draws a texture into a given framebuffer through a BaseFilter using a model-view-projection
 * matrix. The projection comes from a 45-degree perspective set in updateSize. The transform
 * matrix is reset by applyImageSettings to an aspect-ratio scale, which also copies the rotation,
 * tilt and flip values. supports then applies rotation, landscape scaling, flips and edge tilts to
 * that transform and draws. Because supports changes transformMatrix in place, applyImageSettings
 * has to run before each draw to start from the plain aspect scale. render destroys the drawer's
 * GL resources.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class FlipRotateRenderer extends RenderableBase {
    public BaseFilter drawer;

    public boolean flipHorizontal;

    public boolean flipVertical;

    public float rotation;

    public float tiltX;

    public float tiltY;

    public float zoom;

    public boolean landscape;

    public final float[] viewMatrix2;

    public final float[] projectionMatrix;

    public final float[] mvpMatrix;

    public final float[] transformMatrix;

    public FlipRotateRenderer(final Context context) {
        super(context);
        viewMatrix2 = new float[16];
        projectionMatrix = new float[16];
        mvpMatrix = new float[16];
        transformMatrix = new float[16];
    }

    @Override
    public final boolean supports(final int n, final int framebuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        this.drawer.setOutputFramebuffer(framebuffer);
        GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
        final float rotation = this.rotation;
        final float[] transformMatrix = this.transformMatrix;
        if (rotation != 0.0f) {
            float zoom;
            // A zoom of 1 or less is replaced by its reciprocal and stored back, for example 0.5
            // becomes 2, so later draws read a zoom of at least 1.
            if ((zoom = this.zoom) > 1.0f) {
                // do nothing
            }
            else {
                zoom = 1.0f / zoom;
            }
            this.zoom = zoom;
            final double abs = Math.abs(rotation);
            // The scale is cos|r| + sin|r| times zoom; for example, a rotation of 30 degrees with
            // zoom 1 gives 0.866 + 0.5 = 1.366 on both axes.
            final float n2 = (float)(Math.cos(Math.toRadians(abs)) + Math.sin(Math.toRadians(abs)) * this.zoom);
            MatrixUtils.scale(n2, n2, transformMatrix);
            // With a horizontal flip, the rotation sign is inverted, since the flip below mirrors
            // the rotation again.
            if (this.flipHorizontal) {
                MatrixUtils.rotate(-this.rotation, transformMatrix);
            }
            else {
                MatrixUtils.rotate(this.rotation, transformMatrix);
            }
        }
        // In landscape, x is scaled by 1/zoom and y by zoom.
        if (this.landscape) {
            final float n3 = 1.0f / this.zoom;
            MatrixUtils.scale(n3, this.zoom, transformMatrix);
        }
        float n4 = this.tiltY;
        float n5 = this.tiltX;
        // Each flip mirrors one axis and negates the tilt that rotates about the other axis: a
        // horizontal flip negates tiltY, and a vertical flip negates tiltX.
        if (this.flipHorizontal) {
            MatrixUtils.scale(-1.0f, 1.0f, transformMatrix);
            n4 = -this.tiltY;
        }
        if (this.flipVertical) {
            MatrixUtils.scale(1.0f, -1.0f, transformMatrix);
            n5 = -this.tiltX;
        }
        // The tilt pivots about an edge instead of the centre. A positive value moves to y = 1,
        // rotates about x by -tilt/5 degrees and moves back, so tilt 10 gives -2 degrees. A
        // negative value pivots at y = -1.
        if (n5 > 0.0f) {
            Matrix.translateM(transformMatrix, 0, 0.0f, 1.0f, 0.0f);
            Matrix.rotateM(this.transformMatrix, 0, -n5 / 5.0f, 1.0f, 0.0f, 0.0f);
            Matrix.translateM(transformMatrix, 0, 0.0f, -1.0f, 0.0f);
        }
        else if (n5 < 0.0f) {
            Matrix.translateM(transformMatrix, 0, 0.0f, -1.0f, 0.0f);
            Matrix.rotateM(this.transformMatrix, 0, -n5 / 5.0f, 1.0f, 0.0f, 0.0f);
            Matrix.translateM(transformMatrix, 0, 0.0f, 1.0f, 0.0f);
        }
        // This repeats the same pivoting about the y axis, using the edge at x = -1 for positive
        // values and x = 1 for negative ones.
        if (n4 > 0.0f) {
            Matrix.translateM(transformMatrix, 0, -1.0f, 0.0f, 0.0f);
            Matrix.rotateM(this.transformMatrix, 0, -n4 / 5.0f, 0.0f, 1.0f, 0.0f);
            Matrix.translateM(transformMatrix, 0, 1.0f, 0.0f, 0.0f);
        }
        else if (n4 < 0.0f) {
            Matrix.translateM(transformMatrix, 0, 1.0f, 0.0f, 0.0f);
            Matrix.rotateM(this.transformMatrix, 0, -n4 / 5.0f, 0.0f, 1.0f, 0.0f);
            Matrix.translateM(transformMatrix, 0, -1.0f, 0.0f, 0.0f);
        }
        final float[] result = new float[16];
        // The final matrix is projection × view × transform, in that multiplication order.
        Matrix.multiplyMM(result, 0, this.projectionMatrix, 0, this.viewMatrix2, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, result, 0, this.transformMatrix, 0);
        this.drawer.setMvpMatrix(this.mvpMatrix);
        this.drawer.onDraw(n, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return true;
    }

    @Override
    public final void render() {
        if (this.drawer != null) {
            this.drawer.destroy();
        }
        this.initialized = false;
    }

    public final void updateSize(final int surfaceWidth, final int surfaceHeight) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        // The size's other name, by which the single-sticker chain (ImageTextureRender) sizes this step's framebuffer.
        this.width = surfaceWidth;
        this.height = surfaceHeight;
        // Landscape means width over height is above 1, for example 1920×1080 gives 1.78.
        this.landscape = (surfaceWidth / (float)surfaceHeight > 1.0f);
        Matrix.setIdentityM(this.transformMatrix, 0);
        if (this.drawer != null) {
            this.drawer.onOutputSizeChanged(this.surfaceWidth, this.surfaceHeight);
        }
        // The aspect passed is always short side over long side, so it never exceeds 1; the near
        // plane is 1 and the far plane is 7.
        if (surfaceWidth > surfaceHeight) {
            Matrix.perspectiveM(this.projectionMatrix, 0, 45.0f, surfaceHeight / (float)surfaceWidth, 1.0f, 7.0f);
        }
        else {
            Matrix.perspectiveM(this.projectionMatrix, 0, 45.0f, surfaceWidth / (float)surfaceHeight, 1.0f, 7.0f);
        }
        // The push along z is folded into projectionMatrix; transformMatrix still holds that
        // translation until applyImageSettings overwrites it.
        Matrix.translateM(this.transformMatrix, 0, 0.0f, 0.0f, -2.412f);
        final float[] result = new float[16];
        Matrix.multiplyMM(result, 0, this.projectionMatrix, 0, this.transformMatrix, 0);
        System.arraycopy(result, 0, this.projectionMatrix, 0, 16);
    }

    /**
     * Replaces the whole transform with an aspect scale. A ratio below 1 scales x by the ratio, so
     * 0.5 gives (0.5, 1); otherwise y is scaled by 1/ratio, so 2 gives (1, 0.5).
     */
    public final void applyImageSettings(final BaseItem baseItem, final CropState cropState) {
        final float[] scaleMatrix = new float[16];
        Matrix.setIdentityM(scaleMatrix, 0);
        final float ratio = baseItem.getRatio();
        float n2;
        float n;
        if (ratio < 1.0f) {
            n = ratio;
            n2 = 1.0f;
        }
        else {
            n2 = 1.0f / ratio;
            n = 1.0f;
        }
        MatrixUtils.scale(n, n2, scaleMatrix);
        System.arraycopy(scaleMatrix, 0, this.transformMatrix, 0, 16);
        // The drawer is created and initialized only on the first call, while it is still null.
        if (this.drawer == null) {
            this.drawer = new BaseFilter(this.context);
            this.drawer.init();
        }
        this.rotation = cropState.mRotation;
        // The crop state's translate values are stored as the x and y tilts used in supports.
        this.tiltX = cropState.mTranslateX;
        this.tiltY = cropState.mTranslateY;
        this.flipHorizontal = baseItem.mIsHFlip;
        this.flipVertical = baseItem.mIsVFlip;
    }
}
