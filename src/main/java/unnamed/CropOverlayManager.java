package unnamed;

import android.content.Context;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The preview's main drawing pass: it keeps the ImageRenderer the photo is drawn with, draws the
 * whole container into the output, and then the active tool's canvas layer over it. A capture
 * draws at full resolution (the renderer's initialized flag).
 */
public final class CropOverlayManager {
    public final ImageRenderer imageRenderer;

    public CropOverlayManager(Context context) {
        ImageRenderer renderer = new ImageRenderer();
        renderer.init(context);
        this.imageRenderer = renderer;
    }

    public final void beginRendering(GlFramebuffer target, ContainerItem item, boolean capturing) {
        this.imageRenderer.initialized = capturing;
        item.drawAll(this.imageRenderer, target);
    }

    /**
     * Returns the framebuffer that now holds the frame: the same one, with the tool layer drawn in.
     */
    public final GlFramebuffer applyEffect(GlFramebuffer target, ContainerItem item, boolean capturing) {
        this.imageRenderer.initialized = capturing;
        item.drawRendererLayer(this.imageRenderer, target, new ImageSize(target.width, target.height));
        return target;
    }
}
