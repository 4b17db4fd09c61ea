/*
 * Entry-set view over a BackingMap: reads go to its submap, and removals go to the owning
 * multimap's map. Removing an entry drops the key, empties its value collection and lowers the
 * owner's totalSize by that collection's size. Bulk removeAll and retainAll try the general path
 * first and fall back to per-entry work when it throws UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzw;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * {@link BackingMap} 的条目集合视图.
 * 移除条目时同步清空对应的值集合并更新所属多值映射的元素总数.
 */
public final class MapEntrySet extends SwitchableAbstractSet {

    public MapEntrySet(BackingMap backingMap) {
        super(1);
        this.backingMap = backingMap;
    }

    public final BackingMap backingMap;

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // An element that the submap's entry set rejects with ClassCastException or
        // NullPointerException counts as absent.
        Collection collection = backingMap.submap.entrySet();
        collection.getClass();
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(backingMap, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        MultimapBase owner = (MultimapBase) backingMap.owner;
        Map map = owner.map;
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        Collection values = (Collection) removed;
        // Example: a key holding 3 values with totalSize 10 leaves totalSize 7; if nothing was
        // stored under the key, totalSize is untouched but true is still returned.
        if (values != null) {
            int size = values.size();
            values.clear();
            owner.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // A null argument throws NullPointerException, which the catch below does not
            // intercept.
            if (collection == null) {
                throw new NullPointerException();
            }
            return zzgzw.e(this, collection);
        } catch (UnsupportedOperationException e) {
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw new NullPointerException();
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // 按期望元素数计算 HashSet 初始容量
            int size = collection.size();
            // Examples: 2 becomes 3, 8 becomes ceil(10.67) = 11 so 8 keys fit under the 0.75 load
            // factor, and sizes from 2^30 up use Integer.MAX_VALUE.
            if (size < 3) {
                AppFileUtils.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            // Only keys of entries present here survive; retaining on the key set removes the
            // rest.
            return backingMap.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        // Counts keys, not the values stored under them.
        return backingMap.submap.size();
    }
}
