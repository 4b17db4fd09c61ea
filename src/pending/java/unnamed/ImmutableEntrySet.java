/*
 * Entry-set view of an ImmutableMapBase, backed by the first length slots of entries. Membership
 * is answered by the map, while iteration and copying go through the list view that createAsList
 * builds.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
   public final transient Object[] entries;
   public final transient int length;
   public final transient ImmutableMapBase map;

   public ImmutableEntrySet(ImmutableMapBase map, Object[] entries, int length) {
      this.map = map;
      this.entries = entries;
      this.length = length;
   }

   @Override
   public final boolean contains(Object object) {
      boolean result;
      check: {
         if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object key = entry.getKey();
            object = entry.getValue();
            // A null value never matches, and the map's value must equal the entry's; for a map
            // {a=1}, entry a=1 is contained and a=2 is not.
            if (object != null && object.equals(this.map.get(key))) {
               result = true;
               break check;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] destination) {
      return this.asList().copyIntoArray(offset, destination);
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final ReadOnlyIterator readOnlyIterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final int size() {
      // length, not entries.length, is the size, so slots past length are not counted.
      return this.length;
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   public final ImmutableListBase createAsList() {
      return new EntrySetAsList(this);
   }
}
