package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The photos of a ContainerItem, in layout order. Copy-on-write, since the GL thread draws them
 * while the UI thread edits the list.
 */
public class GridItemList extends CopyOnWriteArrayList {
    public final boolean addItem(GridImageItem item) {
        return add(item);
    }

    public final boolean removeItem(GridImageItem item) {
        return remove(item);
    }
}
