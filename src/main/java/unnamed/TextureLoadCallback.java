package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * Ends GraphicsContextManager.loadTexture: a loaded picture gives the container its size (as the
 * collage and grid loads' callbacks do; the renderer draws a container only once it has one), and
 * the listeners hear whether the picture's texture could be loaded.
 */
public final class TextureLoadCallback implements LoadCallback {
    public final GraphicsContextManager manager;
    public final GridImageItem item;
    public final ContainerItem container;
    public final boolean displayedUpdated;

    public TextureLoadCallback(GraphicsContextManager manager, GridImageItem item, ContainerItem container, boolean displayedUpdated) {
        this.manager = manager;
        this.item = item;
        this.container = container;
        this.displayedUpdated = displayedUpdated;
    }

    @Override
    public void onLoaded(List failedItems) {
        boolean loaded = (failedItems == null || !failedItems.contains(this.item)) && ModelUtils.isReady(this.item.currentTexture);
        if (!loaded) {
            Logger2.warn("GLGraphicsContext", "loadTexture failed " + this.item.imagePath);
        } else if (!this.manager.released) {
            this.container.updateContainerSize(this.item.mDealTextureWidth, this.item.mDealTextureHeight);
        }
        this.manager.notifyAllListeners(loaded);
    }
}
