/*
 * Exposes a BuilderMap as a live Set, so that reads and removals through the view act directly on
 * the map. Size, emptiness and clear go straight to the map, and adding through the view always
 * throws. contains and remove find the key's index, and for entries they also compare the stored
 * value. Bulk removals check that the map is mutable before running the inherited algorithms.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// kind 0 views the map's entries, any other kind its keys
public final class MapCollectionView extends ComputedSizeSet {
    public final int kind;
    public final BuilderMap map;

    public MapCollectionView(BuilderMap map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int computeSize() {
        switch (this.kind) {
            case 0:
                return this.map.entryCount;
            default:
                return this.map.entryCount;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.kind;
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean result = true;
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    BuilderMap builderMap = this.map;
                    Map.Entry entry = (Map.Entry) obj;
                    int index = builderMap.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = builderMap.valueArray;
                        if (ObjectsUtil.areEqual(values[index], entry.getValue())) {
                            return result;
                        }
                    }
                }
                result = false;
                return result;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        BuilderMap builderMap = this.map;
        switch (i) {
            case 0:
                return new BuilderMapIterator(builderMap, 0);
            default:
                return new BuilderMapIterator(builderMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    BuilderMap builderMap = this.map;
                    Map.Entry entry = (Map.Entry) obj;
                    builderMap.checkIsMutable();
                    int index = builderMap.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = builderMap.valueArray;
                        if (ObjectsUtil.areEqual(values[index], entry.getValue())) {
                            // An entry is removed only when both its key and its value match, so
                            // (a,2) leaves {a=1} unchanged.
                            builderMap.removeKeyAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                BuilderMap keyMap = this.map;
                keyMap.checkIsMutable();
                int keyIndex = keyMap.indexOfKey(obj);
                if (keyIndex < 0) {
                    return false;
                }
                keyMap.removeKeyAt(keyIndex);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        BuilderMap builderMap = this.map;
        switch (i) {
            case 0:
                builderMap.checkIsMutable();
                return super.removeAll(collection);
            default:
                builderMap.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        BuilderMap builderMap = this.map;
        switch (i) {
            case 0:
                builderMap.checkIsMutable();
                return super.retainAll(collection);
            default:
                builderMap.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
