package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/** Checks DelegatingCallback.drawEdgeHandles makes on the cell's item before drawing. */
public final class ImageChecks {
    private ImageChecks() {
    }

    public static boolean isValidItem(ContainerItem item) {
        return item != null;
    }
}
