/*
 * Key set of an immutable map, built from the map and a list of its keys. Membership asks the map
 * for a non-null value, while ordering, iteration and array copies all come from the list. The
 * size field is read from the map, which must be an ArrayImmutableMap, and the view reports itself
 * as partial.
 */
package unnamed;

public final class MapKeySet extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient ArrayImmutableList list;

   public MapKeySet(ImmutableMapBase map, ArrayImmutableList list) {
      this.map = map;
      this.list = list;
   }

   @Override
   public final ImmutableListBase asList() {
      return this.list;
   }

   @Override
   public final boolean contains(Object o) {
      // A key counts as present only if the map returns a non-null value for it.
      return this.map.get(o) != null;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] destination) {
      return this.list.copyIntoArray(offset, destination);
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final UnmodifiableIteratorBase unmodifiableIterator() {
      return this.list.listIterator(0);
   }

   @Override
   public final int size() {
      // Throws ClassCastException if the map is not an ArrayImmutableMap.
      return ((ArrayImmutableMap)this.map).size;
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }
}
