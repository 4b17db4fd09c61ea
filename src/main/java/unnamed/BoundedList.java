/*
 * Holds a list that is replaced wholesale and capped at maxSize (128 by default), with
 * synchronized methods so copies and replacements never interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoundedList {
    public final ArrayList items;
    public int maxSize;

    public BoundedList() {
        this.items = new ArrayList();
        this.maxSize = 128;
    }

    public synchronized List snapshot() {
        return Collections.unmodifiableList(new ArrayList<Object>(this.items));
    }

    public synchronized boolean replaceWithLimit(List list) {
        this.items.clear();
        if (list.size() > this.maxSize) {
            // Only the first maxSize entries are kept: a 200-item list with maxSize 128 keeps
            // items 0 to 127.
            list = list.subList(0, this.maxSize);
            return this.items.addAll(list);
        }
        return this.items.addAll(list);
    }

    public BoundedList(ArrayList list) {
        this.items = list;
        this.maxSize = 128;
    }
}
