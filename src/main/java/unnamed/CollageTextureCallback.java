package unnamed;

import android.graphics.PointF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * Finishes a collage load (BaseEditFunctionPresenter's collage textures, Solver's callback): the
 * new pictures become the container's, laid out on the layout's points at the fitted size, and
 * the edit view's listeners hear whether every picture loaded.
 */
public final class CollageTextureCallback implements LoadCallback {
    public final GraphicsContextManager manager;
    public final ContainerItem container;
    public final List items;
    public final boolean restoring;
    public final PointF[][] points;
    public final int width;
    public final int height;
    public final boolean singleVisible;

    public CollageTextureCallback(GraphicsContextManager manager, ContainerItem container, List items, boolean restoring,
                                  PointF[][] points, int width, int height, boolean singleVisible) {
        this.manager = manager;
        this.container = container;
        this.items = items;
        this.restoring = restoring;
        this.points = points;
        this.width = width;
        this.height = height;
        this.singleVisible = singleVisible;
    }

    @Override
    public void onLoaded(List failedItems) {
        if (!manager.released) {
            if (container.mItems != items) {
                container.mItems.clear();
                container.mItems.addAll(items);
            }
            container.applyLayoutPoints(points, width, height, singleVisible);
        }
        boolean loaded = failedItems == null || failedItems.isEmpty();
        if (!loaded) {
            Logger2.warn("GLGraphicsContext", "loadCollageModeTexutre failed " + failedItems.size() + (restoring ? " (restored)" : ""));
        }
        manager.notifyAllListeners(loaded);
    }
}
