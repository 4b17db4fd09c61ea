/*
 * Crops a texture to the box in flipState and draws that part over a whole framebuffer. obtain
 * reuses a filter that is still set up or builds one with its drawer, resize sets the output and
 * drawer size, supports draws, and release disposes the drawer and clears initialized so the next
 * obtain builds a new filter.
 */
package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The crop stage: draws the part of the input inside flipState's crop box (mMinX..mMaxX,
 * mMinY..mMaxY, 0..1) over the whole output, which resize sets to the cropped size.
 */
public final class FrameBufferFilter extends PipelineStage {
    public CropState flipState;
    public BaseFilter drawer;

    public FrameBufferFilter(Context context) {
        super(context);
    }

    /** Returns filter while it is set up, else a new one, set up. */
    public static FrameBufferFilter obtain(Context context, FrameBufferFilter filter) {
        if (filter != null && filter.initialized) {
            return filter;
        }
        FrameBufferFilter created = new FrameBufferFilter(context);
        created.drawer = created.copyFilter(null);
        created.initialized = true;
        return created;
    }

    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        if (this.drawer != null) {
            this.drawer.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        // Without a set-up drawer nothing is drawn and false tells the caller this stage did not
        // run.
        if (this.drawer == null || !this.drawer.isInitialized()) {
            return false;
        }
        float minX = 0.0f;
        float minY = 0.0f;
        float maxX = 1.0f;
        float maxY = 1.0f;
        // With no crop state the full input, 0..1 on both axes, is drawn.
        if (this.flipState != null) {
            minX = this.flipState.mMinX;
            minY = this.flipState.mMinY;
            maxX = this.flipState.mMaxX;
            maxY = this.flipState.mMaxY;
        }
        // For a box of x 0.25..0.75 and full y this gives 0.25,0, 0.75,0, 0.25,1, 0.75,1, so the
        // middle half of the input fills the output.
        FloatBuffer crop = GlBuffers.toBuffer(new float[]{minX, minY, maxX, minY, minX, maxY, maxX, maxY});
        android.opengl.GLES20.glBindFramebuffer(android.opengl.GLES20.GL_FRAMEBUFFER, framebufferId);
        android.opengl.GLES20.glViewport(0, 0, drawWidth(), drawHeight());
        this.drawer.onDraw(textureId, GlBuffers.vertexBuffer, crop);
        return true;
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.drawer);
        this.drawer = null;
        this.initialized = false;
    }
}
