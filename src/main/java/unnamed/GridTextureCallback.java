package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * Finishes a grid load (BaseEditFunctionPresenter's grid textures, Solver's callback): the new
 * stickers become the container's grid pictures at the fitted size, each sized by its slot's
 * layout (CropLayoutHelper.fitScale), and the edit view's listeners hear whether every picture
 * loaded.
 */
public final class GridTextureCallback implements LoadCallback {
    public final GraphicsContextManager manager;
    public final ContainerItem container;
    public final List items;
    public final boolean restoring;
    public final int width;
    public final int height;
    public final GridIconLayout[] layouts;

    public GridTextureCallback(GraphicsContextManager manager, ContainerItem container, List items, boolean restoring,
                               int width, int height, GridIconLayout[] layouts) {
        this.manager = manager;
        this.container = container;
        this.items = items;
        this.restoring = restoring;
        this.width = width;
        this.height = height;
        this.layouts = layouts;
    }

    @Override
    public void onLoaded(List failedItems) {
        if (!manager.released) {
            if (container.mBgItems != items) {
                container.mBgItems.clear();
                container.mBgItems.addAll(items);
            }
            container.updateContainerSizes(width, height);
            for (Object item : items) {
                EditableSticker sticker = (EditableSticker) item;
                sticker.mDealContainerWidth = width;
                sticker.mDealContainerHeight = height;
                // A restored sticker keeps the place it was saved with.
                if (!restoring) {
                    CropLayoutHelper.fitScale(sticker);
                }
            }
        }
        boolean loaded = failedItems == null || failedItems.isEmpty();
        if (!loaded) {
            Logger2.warn("GLGraphicsContext", "loadGridModeTexture failed " + failedItems.size());
        }
        manager.notifyAllListeners(loaded);
    }
}
