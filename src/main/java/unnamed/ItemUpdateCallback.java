package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * Ends the replacement of one picture of a collage (ImageEditActivity, after the user picked a new
 * image for the selected cell): once Solver has loaded the new item, it takes the old one's place
 * at index (kind 0 a free-style EditableSticker in mBgItems, kind 1 a GridImageItem in mItems),
 * the old one's textures and bitmaps are freed, and the listeners hear whether it loaded.
 */
public final class ItemUpdateCallback implements LoadCallback {
    public final GraphicsContextManager manager;
    public final BaseItem oldItem;
    public final BaseItem newItem;
    public final ContainerItem container;
    public final int index;
    public final int kind;

    public ItemUpdateCallback(GraphicsContextManager manager, BaseItem oldItem, BaseItem newItem, ContainerItem container, int index, int kind) {
        this.manager = manager;
        this.oldItem = oldItem;
        this.newItem = newItem;
        this.container = container;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onLoaded(List failedItems) {
        boolean loaded = failedItems == null || !failedItems.contains(this.newItem);
        if (loaded) {
            List items = this.kind == 0 ? this.container.mBgItems : this.container.mItems;
            if (this.index >= 0 && this.index < items.size() && items.get(this.index) == this.oldItem) {
                items.set(this.index, this.newItem);
                if (this.kind == 0) {
                    ((EditableSticker) this.oldItem).recycle();
                } else {
                    ((GridImageItem) this.oldItem).releaseTextures();
                }
            }
        } else {
            Logger2.warn("GLGraphicsContext", "replace item failed at " + this.index);
        }
        this.manager.notifyAllListeners(loaded);
    }
}
