/*
 * Plain mutable holder that pairs an items list with a ResourceCaches value.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public ArrayList items;
    public ResourceCaches meta;
}
