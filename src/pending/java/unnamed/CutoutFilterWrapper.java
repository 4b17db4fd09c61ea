package unnamed;

import android.content.Context;

/**
 * The cutout step of ImageFrameBufferBuilder's chain: it holds the cutout filter that draws the
 * sticker through its mask (filter, a CutoutFilter), set up once (initialized), at the chain's
 * current size (width/height).
 */
public final class CutoutFilterWrapper extends RenderableBase {
    public final int type;
    public boolean initialized;
    public Object filter;

    public CutoutFilterWrapper(Context context, int type) {
        super(context);
        this.type = type;
        this.ready = true;
    }

    /** Draws the input through the held filter when that is a render step. */
    @Override
    public boolean supports(int textureId, int framebufferId) {
        return this.filter instanceof RenderableBase && ((RenderableBase) this.filter).supports(textureId, framebufferId);
    }

    @Override
    public void render() {
        release();
    }

    @Override
    public void release() {
        if (this.filter instanceof RenderableBase) {
            ((RenderableBase) this.filter).release();
        }
        this.filter = null;
        this.initialized = false;
        this.ready = false;
    }
}
