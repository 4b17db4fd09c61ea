/*
 * Presents a backing map as a Map that hides the null key. get and containsKey refuse null, size
 * and isEmpty discount a null-key entry, and keySet and entrySet are filtered views built by
 * NameResolver.filterSet. Writes (put, putAll, remove, clear) and values() go straight to the
 * backing map unfiltered. The variant chosen at construction changes only the predicate number
 * passed for entrySet and keySet; every other switch has identical branches.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultimapAsMap extends ContinuationIntercept implements Map {
   public final int variant;
   /**
    * Holds every entry, including any stored under the null key.
    */
   public final Map backing;

   public MultimapAsMap(int mode, Map backing) {
      super(9);
      variant = mode;
      this.backing = backing;
   }

   public final Object backingGet(Object key) {
      return this.backingMap().get(key);
   }

   public final boolean backingContains(Object key) {
      return this.backingMap().containsKey(key);
   }

   /**
    * Both branches return the same map; every member reads and writes through here.
    */
   public final Map backingMap() {
      switch(this.variant) {
      case 0:
         return this.backing;
      default:
         return this.backing;
      }
   }

   public final boolean isBackingEmpty() {
      return this.backingMap().isEmpty();
   }

   public final Set backingKeys() {
      return this.backingMap().keySet();
   }

   public final int backingSize() {
      return this.backingMap().size();
   }

   @Override
   public final void clear() {
      this.backingMap().clear();
   }

   @Override
   public final boolean containsKey(Object key) {
      switch(this.variant) {
      case 0:
         return key != null && this.backingContains(key);
      default:
         return key != null && this.backingContains(key);
      }
   }

   @Override
   public boolean containsValue(Object value) {
      // Walks the values of the filtered entrySet rather than values(), so it only finds what
      // entrySet keeps. A null value is matched by ==, any other by equals.
      Iterator entries = this.entrySet().iterator();
      BaseIterator values = new MapValueIterator(entries, 0);
      if(value == null) {
         while(values.hasNext()) {
            if(values.next() == null) {
               return true;
            }
         }
      } else {
         while(values.hasNext()) {
            if(value.equals(values.next())) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final Set entrySet() {
      switch(this.variant) {
      case 0:
         return NameResolver.filterSet(this.backingEntries(), new NonNullPredicate(2));
      default:
         return NameResolver.filterSet(this.backingEntries(), new NonNullPredicate(1));
      }
   }

   @Override
   public final boolean equals(Object other) {
      switch(this.variant) {
      case 0:
         // A null argument is never equal; anything else is compared as a map by
         // NetworkUtils.mapEquals.
         return other != null && NetworkUtils.mapEquals(other, (Map)this);
      default:
         return other != null && NetworkUtils.mapEquals(other, (Map)this);
      }
   }

   @Override
   public final Object delegate() {
      switch(this.variant) {
      case 0:
         return this.backing;
      default:
         return this.backing;
      }
   }

   @Override
   public final Object get(Object key) {
      switch(this.variant) {
      case 0:
         // A null key returns null without a lookup. The stored value is cast to List, so a
         // non-List value throws ClassCastException.
         return key != null ? (List)this.backingGet(key) : null;
      default:
         return key != null ? (List)this.backingGet(key) : null;
      }
   }

   @Override
   public final int hashCode() {
      switch(this.variant) {
      case 0:
         // Hashing the filtered entry set keeps the hash consistent with what entrySet and equals
         // see.
         return NameResolver.setHash(this.entrySet());
      default:
         return NameResolver.setHash(this.entrySet());
      }
   }

   // a map holding only the null key counts as empty
   @Override
   public final boolean isEmpty() {
      switch(this.variant) {
      case 0:
         // For example, a backing map of {null=[a]} is empty here, and size returns 0.
         return this.isBackingEmpty() || this.backingSize() == 1 && this.backingContains(null);
      default:
         return this.isBackingEmpty() || this.backingSize() == 1 && this.backingContains(null);
      }
   }

   public final Set backingEntries() {
      return this.backingMap().entrySet();
   }

   @Override
   public final Set keySet() {
      switch(this.variant) {
      case 0:
         return NameResolver.filterSet(this.backingKeys(), new NonNullPredicate(0));
      default:
         return NameResolver.filterSet(this.backingKeys(), new NonNullPredicate(3));
      }
   }

   @Override
   public final Object put(Object key, Object value) {
      // No null check, so put(null, v) stores an entry that get, containsKey and size then ignore.
      return this.backingMap().put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.backingMap().putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      return this.backingMap().remove(key);
   }

   @Override
   public final int size() {
      // For example, a backing map of {null=x, "a"=y} has size 2 and gives 1.
      int count;
      int nullKey;
      switch(this.variant) {
      case 0:
         count = this.backingSize();
         nullKey = this.backingContains(null) ? 1 : 0;
         break;
      default:
         count = this.backingSize();
         nullKey = this.backingContains(null) ? 1 : 0;
      }

      // the null key is not counted
      return count - nullKey;
   }

   @Override
   public final Collection values() {
      // Unfiltered, so a value under the null key is included and this collection can be one
      // larger than size().
      return this.backingMap().values();
   }
}
