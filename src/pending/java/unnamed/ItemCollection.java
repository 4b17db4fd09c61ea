/*
 * Holds the item lists of one collection as public final ArrayLists, alongside a title, subtitle,
 * layoutType and background. Three of these lists are also exposed through the
 * ItemCollectionSource getters. layerItems is the only field that depends on outside state: the
 * constructor fills it with one TypedRecord for each value ListHolder.getValues() returns at that
 * moment.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ItemCollection implements ItemCollectionSource {
    public TypeRef background = null;
    public String title;
    public String subtitle;
    public int layoutType;
    public final ArrayList textItems = new ArrayList(0);
    public final ArrayList stickerItems = new ArrayList(1);
    public final ArrayList frameItems = new ArrayList();
    public final ArrayList shapeItems = new ArrayList();
    public final ArrayList overlayItems = new ArrayList(0);
    public final ArrayList maskItems = new ArrayList(1);
    public final ArrayList filterItems = new ArrayList(0);
    public final ArrayList effectItems = new ArrayList(0);
    public final ArrayList animationItems = new ArrayList(0);
    public final ArrayList audioItems = new ArrayList(0);
    public final ArrayList drawItems = new ArrayList(0);
    public final ArrayList pathItems = new ArrayList(0);
    public final ArrayList cutoutItems = new ArrayList(0);
    public final ArrayList layerItems;

    public ItemCollection() {
        // one record per registered component
        Iterable values = ListHolder.getValues();
        // collectionSizeOrDefault uses the size when values is a Collection and 10 otherwise; this
        // only sets the list's initial capacity.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));

        for (ComponentHolder component : (Iterable<ComponentHolder>) values) {
            ((DefaultComponentHolder) component).getClass();
            destination.add(new TypedRecord());
        }
        layerItems = destination;
    }

    /**
     * These getters return the live lists rather than copies, so anything a caller adds is seen by
     * this object.
     */
    @Override
    public final ArrayList getShapeItems() {
        return shapeItems;
    }

    @Override
    public final ArrayList getFrameItems() {
        return frameItems;
    }

    @Override
    public final ArrayList getOverlayItems() {
        return overlayItems;
    }
}
