/*
 * Set view backed by a PlaceholderSource map. Kind 0 acts as the entry set, whose elements are
 * Map.Entry objects, and any other kind acts as the key set. Size and clear delegate to the map
 * for both kinds. Iteration uses SwitchableIterator in mode 0 or 1. Removing through the view
 * removes the node from the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryView extends AbstractSet {
    public final int kind;
    public final PlaceholderSource map;

    public MapEntryView(PlaceholderSource map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        PlaceholderSource map = this.map;
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object object) {
        int kind = this.kind;
        PlaceholderSource map = this.map;
        switch (kind) {
            case 0:
                {
                    // An entry matches only if its key is non-null, a node exists for that key,
                    // and the node's value equals the entry's value, tested by identity first and
                    // then by equals. With the map {a=1}, the entry (a,1) is found, while (a,2)
                    // and (null,1) are not.
                    boolean found = false;
                    if (object instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) object;
                        Object key = entry.getKey();
                        AvlTreeNode match = null;
                        AvlTreeNode node;
                        if (key != null) {
                            try {
                                node = map.findNode(key, false);
                            } catch (ClassCastException e) {
                                // A ClassCastException from findNode, as for a key of the wrong
                                // type, counts as absent, so contains returns false instead of
                                // throwing.
                                node = null;
                            }
                        } else {
                            node = null;
                        }
                        if (node != null) {
                            Object value = node.value;
                            Object entryValue = entry.getValue();
                            if (value == entryValue || value != null && value.equals(entryValue)) {
                                match = node;
                            }
                        }
                        if (match != null) {
                            found = true;
                        }
                    }
                    return found;
                }
            default:
                // For the key view, membership is simply the map's key lookup.
                return map.containsKey(object);
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        PlaceholderSource map = this.map;
        switch (kind) {
            case 0:
                return new SwitchableIterator(map, 0);
            default:
                return new SwitchableIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object object) {
        int kind = this.kind;
        AvlTreeNode match = null;
        PlaceholderSource map = this.map;
        boolean removed = false;
        switch (kind) {
            case 0:
                // Removes only on a full key and value match, the same test that contains uses,
                // and returns true exactly when a node was removed.
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    Object key = entry.getKey();
                    AvlTreeNode node;
                    if (key != null) {
                        try {
                            node = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    if (node != null) {
                        Object value = node.value;
                        Object entryValue = entry.getValue();
                        if (value == entryValue || value != null && value.equals(entryValue)) {
                            match = node;
                        }
                    }
                    if (match != null) {
                        map.removeNode(match, true);
                        removed = true;
                    }
                }
                return removed;
            default:
                // Key removal: a null or wrongly typed key finds nothing and returns false;
                // otherwise the found node is removed and true is returned.
                if (object != null) {
                    try {
                        match = map.findNode(object, false);
                    } catch (ClassCastException e) {}
                }
                if (match != null) {
                    map.removeNode(match, true);
                }
                return match != null ? true : removed;
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        PlaceholderSource map = this.map;
        switch (kind) {
            case 0:
                // Both kinds report the map's entry count, since each key has exactly one entry.
                return map.size;
            default:
                return map.size;
        }
    }
}
