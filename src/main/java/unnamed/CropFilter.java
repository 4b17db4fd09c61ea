package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The crop step of ImageFrameBufferBuilder's chain: draws the sticker's crop (cropProperty) at the
 * cropped size the chain computed (setSize). Kept from one frame to the next (obtain).
 */
public final class CropFilter extends RenderableBase {
    public EditableSticker.CropView cropProperty;
    public BaseFilter filter;

    public CropFilter(Context context) {
        super(context);
        this.initialized = true;
    }

    /** The given step while it is usable, else a new one. */
    public static CropFilter obtain(Context context, CropFilter cropFilter) {
        return ModelUtils.hasFlag(cropFilter) ? cropFilter : new CropFilter(context);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** Draws the input into the framebuffer at the cropped size (the crop rectangle is the input's). */
    @Override
    public boolean supports(int textureId, int framebufferId) {
        if (this.filter == null) {
            this.filter = new BaseFilter(this.context);
            this.filter.init();
        }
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
