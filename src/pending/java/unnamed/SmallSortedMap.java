/*
 * Sorted map that keeps up to capacity entries in a sorted ArrayList found by binary search and
 * the rest in a TreeMap overflow. Every array key is smaller than every overflow key, and overflow
 * has entries only while the array is full. Puts push the largest array entry out when needed, and
 * removals pull the smallest overflow entry back in. Both stores start as shared empty collections
 * and are replaced on first write; keys must be Comparable, otherwise the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
   public static final int INITIAL_VERSION = 0;
   public List arrayEntries;
   public final int capacity;
   public volatile Holder2 entrySetView;
   /**
    * When true, put, remove and clear each call Log2.logUnsupported.
    */
   public boolean strictMode;
   /**
    * Descending view of the overflow TreeMap, set together with overflowMap when the tree is first
    * created.
    */
   public Map descendingOverflowMap;
   public Map overflowMap;

   public SmallSortedMap(int capacity) {
      this.capacity = capacity;
      this.arrayEntries = Collections.EMPTY_LIST;
      this.descendingOverflowMap = this.overflowMap = Collections.EMPTY_MAP;
   }

   // returns the index of the key, or -(insertion point + 1) when absent
   public final int binarySearch(Comparable key) {
      // The last key is checked first, so keys added in ascending order cost one comparison. With
      // keys [1,3,5], searching 7 returns -4 (insert at 3), and searching 4 ends with low 2 and
      // returns -3.
      int low = 0;
      int high = this.arrayEntries.size() - 1;
      int cmp;
      int mid;
      if (high >= 0) {
         cmp = key.compareTo(((SmallSortedMapEntry)this.arrayEntries.get(high)).key);
         if (cmp > 0) {
            return -(high + 2);
         }

         if (cmp == 0) {
            return high;
         }
      }

      while(low <= high) {
         mid = (low + high) / 2;
         cmp = key.compareTo(((SmallSortedMapEntry)this.arrayEntries.get(mid)).key);
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      return -(low + 1);
   }

   public final void checkMutable() {
      if (this.strictMode) {
         Log2.logUnsupported();
      }

   }

   public final Map.Entry entryAt(int index) {
      return (Map.Entry)this.arrayEntries.get(index);
   }

   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.binarySearch(key);
      if (index >= 0) {
         return ((SmallSortedMapEntry)this.arrayEntries.get(index)).setValue(value);
      } else {
         this.checkMutable();
         // The shared empty list is replaced by a real ArrayList sized to capacity on the first
         // insert.
         if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            this.arrayEntries = new ArrayList(this.capacity);
         }

         int insertAt = -(index + 1);
         // Keys past the array's reach go straight to overflow. With capacity 3 and keys [1,3,5],
         // putting 7 gives insertAt 3 and lands in overflow, while putting 4 gives insertAt 2,
         // moves 5 to overflow and leaves [1,3,4]. A capacity of 0 sends every key to overflow.
         if (insertAt >= this.capacity) {
            return this.overflowMapForWrite().put(key, value);
         } else {
            // a full array pushes its last entry into the overflow map
            if (this.arrayEntries.size() == this.capacity) {
               List entries = this.arrayEntries;
               SmallSortedMapEntry last = (SmallSortedMapEntry)entries.remove(this.capacity - 1);
               this.overflowMapForWrite().put(last.key, last.value);
            }

            this.arrayEntries.add(insertAt, new SmallSortedMapEntry(this, key, value));
            return null;
         }
      }
   }

   public final Object removeEntryAt(int index) {
      this.checkMutable();
      Object removed = ((SmallSortedMapEntry)this.arrayEntries.remove(index)).value;
      // Refills from the first overflow entry, the smallest key there, appended at the end because
      // it is larger than every array key; this keeps the array full while overflow has entries.
      if (!this.overflowMap.isEmpty()) {
         Iterator iterator = this.overflowMapForWrite().entrySet().iterator();
         Map.Entry entry = (Map.Entry)iterator.next();
         this.arrayEntries.add(new SmallSortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue()));
         iterator.remove();
      }

      return removed;
   }

   @Override
   public final void clear() {
      this.checkMutable();
      if (!this.arrayEntries.isEmpty()) {
         this.arrayEntries.clear();
      }

      if (!this.overflowMap.isEmpty()) {
         this.overflowMap.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      Comparable comparable = (Comparable)key;
      return this.binarySearch(comparable) >= 0 || this.overflowMap.containsKey(comparable);
   }

   public final Iterable overflowEntries() {
      return this.overflowMap.isEmpty() ? NameResolver.EMPTY_ITERABLE : this.overflowMap.entrySet();
   }

   public final SortedMap overflowMapForWrite() {
      this.checkMutable();
      // The first write swaps the shared empty map for a TreeMap and records its descending view.
      if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.overflowMap = map;
         this.descendingOverflowMap = map.descendingMap();
      }

      return (SortedMap)this.overflowMap;
   }

   @Override
   public final Set entrySet() {
      // The entry set view is built once and then reused.
      if (this.entrySetView == null) {
         this.entrySetView = new Holder2(1, this);
      }

      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmallSortedMap)) {
         return super.equals(other);
      } else {
         SmallSortedMap map = (SmallSortedMap)other;
         int size = this.size();
         if (size != map.size()) {
            return false;
         }

         // Equal sizes but different array sizes fall back to comparing entry sets; otherwise
         // entries are compared pairwise, and the overflow maps only when some entries live there.
         int arraySize = this.arrayEntries.size();
         if (arraySize != map.arrayEntries.size()) {
            return this.entrySet().equals(map.entrySet());
         }

         for (int i = 0; i < arraySize; i++) {
            if (!this.entryAt(i).equals(map.entryAt(i))) {
               return false;
            }
         }

         if (arraySize != size) {
            return this.overflowMap.equals(map.overflowMap);
         }

         return true;
      }
   }

   @Override
   public final Object get(Object key) {
      Comparable comparable = (Comparable)key;
      int index = this.binarySearch(comparable);
      return index >= 0 ? ((SmallSortedMapEntry)this.arrayEntries.get(index)).value : this.overflowMap.get(comparable);
   }

   @Override
   public final int hashCode() {
      int size = this.arrayEntries.size();
      int i = 0;

      int hash;
      for(hash = 0; i < size; ++i) {
         hash += ((SmallSortedMapEntry)this.arrayEntries.get(i)).hashCode();
      }

      int result = hash;
      // The overflow hash is added only when overflow has entries.
      if (this.overflowMap.size() > 0) {
         result = hash + this.overflowMap.hashCode();
      }

      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable)key;
      int index = this.binarySearch(comparable);
      Object removed;
      if (index >= 0) {
         removed = this.removeEntryAt(index);
      } else if (this.overflowMap.isEmpty()) {
         removed = null;
      } else {
         removed = this.overflowMap.remove(comparable);
      }

      return removed;
   }

   @Override
   public final int size() {
      return this.arrayEntries.size() + this.overflowMap.size();
   }
}
