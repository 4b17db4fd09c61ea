package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The flip step of ImageFrameBufferBuilder's chain (scene mode only): draws the sticker mirrored
 * as its flags say (mIsHFlip / mIsVFlip) at the chain's current size, through a plain filter
 * (filter) set up once (initialized), looking down -z (viewMatrix).
 */
public final class FlipCropFilter extends RenderableBase {
    public BaseFilter filter;
    public float ratio;
    public EditableSticker item;
    public EditableSticker.CropView cropProperty;
    private final float[] mvpMatrix = new float[16];

    public FlipCropFilter(Context context) {
        super(context);
    }

    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public final void setItem(EditableSticker item, EditableSticker.CropView cropProperty) {
        this.item = item;
        this.cropProperty = cropProperty;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.filter == null || this.item == null) {
            return false;
        }
        android.opengl.Matrix.setIdentityM(this.mvpMatrix, 0);
        android.opengl.Matrix.scaleM(this.mvpMatrix, 0, this.item.mIsHFlip ? -1.0f : 1.0f, this.item.mIsVFlip ? -1.0f : 1.0f, 1.0f);
        this.filter.setMvpMatrix(this.mvpMatrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.filter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        return true;
    }

    @Override
    public void render() {
        release();
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.filter);
        this.filter = null;
        this.initialized = false;
    }
}
