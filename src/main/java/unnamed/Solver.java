package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Loads the textures of the edited pictures on the graphics thread (GraphicsContextManager's
 * executor, where its pbuffer context is current). textureCache lets items of one batch that show
 * the same file share a texture; callers may seed it before a batch, and it is cleared when the batch is
 * done.
 */
public final class Solver {
    public static volatile Solver instance;
    public final Context context;
    public final HashMap cache = new HashMap();
    public LoadCallback callback;
    /** The renderer of a tattoo edit layer (kind 13, TattooRenderer/BlendLayer): draws the layer into its own canvas. */
    public ImageRenderer renderer;
    /** The running worker's release handle and its input, which RunnableTask kinds 8/9 release and drop. */
    public Object handle;
    public Object input;
    /** The job SuspendTaskRunner case 3 last launched for this solver (a kotlinx Job); cancelled before the next one. */
    public Object job;

    public Solver(Context context) {
        this.context = context;
    }

    /**
     * What CropOverlayDrawer draws the sticker frame with: kind 13 (a tattoo layer) holds the
     * frame's painter (StickerFramePainter); kind 14 (the bound-position debug overlay) holds the
     * handle metrics (StickerHandleHelper) in handler and a fresh paint in detector.
     */
    public Object handler;
    public Object detector;

    /** A tattoo edit layer's holder (TattooRenderer: kind 13), with a renderer of its own. */
    public Solver(Context context, int kind) {
        this(context);
        this.renderer = new ImageRenderer();
        if (kind == 14) {
            this.handler = new StickerHandleHelper(context, DensityUtils.dpToPx(context, 20.0f));
            this.detector = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        } else {
            this.handler = new StickerFramePainter(context);
        }
    }

    public static Solver getInstance(Context context) {
        if (instance == null) {
            synchronized (Solver.class) {
                if (instance == null) {
                    instance = new Solver(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Loads the textures of items (grid images of the container's allItems) on executor and then
     * tells callback which failed. useCache lets the decoder use its bitmap cache.
     */
    public void processItems(ExecutorService executor, boolean useCache, boolean historyInactive, List allItems, List items, LoadCallback callback) {
        this.cache.clear();
        this.callback = callback;
        new GridImageLoadTask(this, items, useCache).executeOnExecutor(executor, new Void[0]);
    }

    /**
     * Loads the pictures that replace collage cells (ImageEditActivity) on the graphics thread,
     * as processItems does; surface is the graphics context current on that thread.
     */
    public void replaceGridItems(PBufferSurface surface, boolean useCache, boolean historyInactive, List allItems, List items, LoadCallback callback) {
        processItems(GraphicsContextManager.getInstance(this.context).executor, useCache, historyInactive, allItems, items, callback);
    }

    /** The same for free-style pictures (EditableSticker), which keep their place and matrix. */
    public void replaceFreestyleItems(PBufferSurface surface, boolean useCache, List allItems, List items, LoadCallback callback) {
        this.cache.clear();
        this.callback = callback;
        new FreestyleItemLoadTask(this, items, useCache).executeOnExecutor(GraphicsContextManager.getInstance(this.context).executor);
    }
}
