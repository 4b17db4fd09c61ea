package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.opengl.GLES20;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * An overlay layout that a crop panel inflates into its host's root layout (above the anchor
 * view) while it is shown. attach adds the view and hands its holder to the binder, which looks
 * up the views it needs; detach takes the view out again.
 *
 * The code also names the preview's main drawing pass so (the Context constructor): it keeps the
 * ImageRenderer the photo is drawn with, draws the whole container into the output, and then the
 * active tool's canvas layer over it. A capture draws at full resolution (the renderer's
 * initialized flag).
 */
public final class CropOverlayManager {
    public final ViewHolderBinder binder;
    public final ImageRenderer imageRenderer;
    public XBaseViewHolder holder;
    public ViewGroup container;
    // The touch overlays' form (TouchCircleOverlay): a kind and flag as passed, and the item,
    // context and visible image size the overlay hands it.
    public int kind;
    public boolean flag;
    public ContainerItem item;
    public Context context;
    public ImageSize imageSize;

    public CropOverlayManager(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.binder = null;
        this.imageRenderer = null;
    }

    public CropOverlayManager(ViewHolderBinder binder) {
        this.binder = binder;
        this.imageRenderer = null;
    }

    public CropOverlayManager(Context context) {
        ImageRenderer renderer = new ImageRenderer();
        renderer.init(context);
        this.imageRenderer = renderer;
        this.binder = null;
    }

    /**
     * The touch controllers' pinch: scales the item by factor when its scale stays within 0.02 to 5
     * (as TransformTouchController.scalePicked); false when there is no item or the step is refused.
     */
    public static boolean scaleItem(BaseItem item, float factor) {
        if (item == null || !AspectRatioMatrix.canScale(item.mScale, factor, 0.02f, 5.0f)) {
            return false;
        }
        item.mScale *= factor;
        return true;
    }

    public final void attach(int index, View view, ViewGroup parent) {
        this.container = parent;
        parent.addView(view, index);
        this.holder = new XBaseViewHolder(view);
        this.binder.bindViewHolder(this.holder);
    }

    public final void detach() {
        if (this.container != null && this.holder != null) {
            this.container.removeView(this.holder.itemView);
        }
        this.holder = null;
        this.container = null;
    }

    public final void beginRendering(GlFramebuffer target, ContainerItem item, boolean capturing) {
        this.imageRenderer.initialized = capturing;
        item.drawAll(this.imageRenderer, target);
    }

    /**
     * Returns the framebuffer that now holds the frame: the same one, with the bound items (texts
     * and stickers) and the tool layer drawn in. The items are drawn, each by its drawFrame, into
     * the canvas buffer at the frame's size (scaled from the port they were placed in), which is blended over the
     * whole frame (premultiplied, GL_ONE and GL_ONE_MINUS_SRC_ALPHA), in the preview and in a
     * capture; a capture leaves the layer (the tool's handles and outlines, which the screen draws
     * over the picture) out, as ScreenRenderer's capture and drawOverlay's edge handles do.
     */
    public final GlFramebuffer applyEffect(GlFramebuffer target, ContainerItem item, boolean capturing) {
        this.imageRenderer.initialized = capturing;
        // A copy: the panels add and remove items on the main thread while this one draws.
        ArrayList<StickerItem> items = new ArrayList<>(item.mBoundItems);
        if (!items.isEmpty()) {
            ImageRenderer renderer = this.imageRenderer;
            SwapTextureInfo buffer = renderer.getCanvasFilter();
            buffer.resize(target.width, target.height);
            buffer.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (renderer.resourcesHolder == null) {
                renderer.resourcesHolder = new CanvasResources(renderer.context);
            }
            for (StickerItem sticker : items) {
                // The scale is the buffer's width over the item's port width (the output over the preview).
                sticker.drawFrame(buffer, renderer.resourcesHolder, buffer.width * 1.0f / sticker.mSrcPortWidth);
            }
            BaseFilter filter = renderer.getBaseFilter();
            filter.setMvpMatrix(MatrixUtils.IDENTITY);
            filter.onOutputSizeChanged(target.width, target.height);
            GLES20.glViewport(0, 0, target.width, target.height);
            TypedHolder2.drawWithBlendFactors(buffer.texture.texId, target, filter, 1, 771);
        }
        if (!capturing) {
            item.drawRendererLayer(this.imageRenderer, target, new ImageSize(target.width, target.height));
        }
        return target;
    }

    /**
     * The datatransport upload scheduler's form (EventBusComponents.dispatcher, as TaggedCallback's
     * store case calls it): asks for an upload of the events stored for a transport context. No
     * backend takes uploads here, so nothing is scheduled.
     */
    public final void schedule(BufferAllocator transportContext, int attemptNumber, boolean force) {
    }
}
