/*
 * Walks every value of a list multimap by iterating over its key-to-collection entries and then
 * over each entry's collection. It starts with an empty value iterator, so the first next moves to
 * the first entry. remove keeps the owner's map and size count in step with the values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapValueIterator implements Iterator {
   public final Iterator mapIterator;
   public Object currentKey;
   public Collection currentCollection;
   public Iterator valueIterator;
   public final AbstractListMultimap owner;

   public MultimapValueIterator(AbstractListMultimap arraylistmultimap) {
      this.owner = arraylistmultimap;
      this.mapIterator = arraylistmultimap.collections.entrySet().iterator();
      this.currentKey = null;
      this.currentCollection = null;
      this.valueIterator = EmptyIterator.INSTANCE;
   }

   @Override
   public final boolean hasNext() {
      // A remaining map entry counts as a remaining value, so the map must hold no empty
      // collections; remove keeps this true by dropping entries it empties.
      return this.mapIterator.hasNext() || this.valueIterator.hasNext();
   }

   @Override
   public final Object next() {
      if (!this.valueIterator.hasNext()) {
         Map.Entry nextEntry = (Map.Entry)this.mapIterator.next();
         this.currentKey = nextEntry.getKey();
         Collection value = (Collection)nextEntry.getValue();
         this.currentCollection = value;
         this.valueIterator = value.iterator();
      }
      return this.valueIterator.next();
   }

   @Override
   public final void remove() {
      this.valueIterator.remove();
      Collection collection = this.currentCollection;
      Objects.requireNonNull(collection);
      // An entry whose collection has just become empty is taken out of the map, so hasNext never
      // counts it.
      if (collection.isEmpty()) {
         this.mapIterator.remove();
      }
      // size counts values across all keys, so it drops by one for each removed value.
      this.owner.size--;
   }
}
