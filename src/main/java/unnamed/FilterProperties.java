package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;

/**
 * The filter properties a filter change reaches when no single item is chosen: in scene mode those
 * of the background stickers, otherwise those of the grid images. The list holds the items' own
 * property objects, so a change to an entry changes the item.
 */
public final class FilterProperties {
    private FilterProperties() {
    }

    public static ArrayList collectFilterProperties(ContainerItem containerItem) {
        ArrayList properties = new ArrayList();
        if (containerItem.isSceneMode()) {
            if (containerItem.mBgItems != null) {
                for (EditableSticker sticker : containerItem.mBgItems) {
                    properties.add(sticker.filterProperty);
                }
            }
        } else if (containerItem.mItems != null) {
            for (Object item : containerItem.mItems) {
                properties.add(((GridImageItem) item).filterChain);
            }
        }
        return properties;
    }
}
