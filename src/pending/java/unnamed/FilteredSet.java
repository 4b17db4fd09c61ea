/*
 * Live view of a Set that holds only the elements for which predicate.b returns true. Every read
 * walks the backing set, so size and isEmpty cost time in proportion to the backing set. Writes go
 * through to the backing set: add and addAll pass each element's predicate result to zzguk.a
 * first, and the remove methods touch only elements the predicate accepts. Iteration wraps the
 * backing iterator in a FilteredIterator.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgul;
import com.google.android.gms.internal.ads.zzgya;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.ads.zzgzw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
   public final Set unfiltered;
   public final zzgul predicate;

   public FilteredSet(Set unfiltered, zzgul predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
   }

   @Override
   public final boolean add(Object element) {
      zzguk.a(this.predicate.b(element));
      return this.unfiltered.add(element);
   }

   @Override
   public final boolean addAll(Collection collection) {
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         // All elements are passed to zzguk.a before any is added to the backing set.
         zzguk.a(this.predicate.b(iterator.next()));
      }

      return this.unfiltered.addAll(collection);
   }

   // Removes the matching elements; random-access lists are compacted in place.
   @Override
   public final void clear() {
      Iterable unfiltered = this.unfiltered;
      zzgul predicate = this.predicate;
      int kept;
      // The list branch runs only when the backing Set also implements List with random access.
      if(unfiltered instanceof RandomAccess && unfiltered instanceof List) {
         List list = (List)unfiltered;
         kept = 0;

         // Moves rejected elements forward and trims the tail; for example [1, 2, 3, 4] with even
         // numbers accepted becomes [1, 3, 3, 4], then subList(2, 4) is cleared, leaving [1, 3].
         for(int index = 0; index < list.size(); ++index) {
            Object element = list.get(index);
            if(!predicate.b(element)) {
               if(index > kept) {
                  try {
                     // If the list refuses set, zzgya.b gets the list, predicate, write position
                     // and read position, and this method returns.
                     list.set(kept, element);
                  } catch (IllegalArgumentException e) {
                     zzgya.b(list, predicate, kept, index);
                     return;
                  } catch (UnsupportedOperationException e) {
                     zzgya.b(list, predicate, kept, index);
                     return;
                  }
               }

               ++kept;
            }
         }

         list.subList(kept, list.size()).clear();
      } else {
         // Other sets remove accepted elements through their iterator.
         Iterator iterator = unfiltered.iterator();
         predicate.getClass();

         while(iterator.hasNext()) {
            if(predicate.b(iterator.next())) {
               iterator.remove();
            }
         }
      }

   }

   @Override
   public final boolean contains(Object element) {
      Collection unfiltered = this.unfiltered;
      // Throws NullPointerException if the backing set is null.
      unfiltered.getClass();
      boolean found = false;

      boolean result;
      label28: {
         try {
            result = unfiltered.contains(element);
         } catch (ClassCastException e) {
            return false;
         } catch (NullPointerException e) {
            break label28;
         }

         found = result;
      }

      if(found) {
         // The predicate runs only on elements the backing set holds, so it never sees foreign
         // types.
         found = this.predicate.b(element);
      }

      return found;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         if(!this.contains(iterator.next())) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object o) {
      return zzgzw.d(this, o);
   }

   @Override
   public final int hashCode() {
      return zzgzw.c(this);
   }

   @Override
   public final boolean isEmpty() {
      Iterator iterator = this.unfiltered.iterator();
      zzgul predicate = this.predicate;
      zzguk.h(predicate, "predicate");
      int index = 0;

      while(true) {
         if(iterator.hasNext()) {
            // Returns false at the first accepted element and true when none is found.
            if(predicate.b(iterator.next())) {
               if(index == -1) {
                  return true;
               }

               return false;
            }

            ++index;
            continue;
         }

         return true;
      }
   }

   @Override
   public final Iterator iterator() {
      return new FilteredIterator(this.unfiltered.iterator(), this.predicate);
   }

   @Override
   public final boolean remove(Object element) {
      // Checks view membership first, so backing elements the predicate rejects are never removed.
      return this.contains(element) && this.unfiltered.remove(element);
   }

   @Override
   public final boolean removeAll(Collection collection) {
      // The flag records whether anything was removed; the result is true only if at least one
      // accepted element was in the collection.
      boolean none = false;
      Iterator iterator = this.unfiltered.iterator();

      boolean changed;
      while(true) {
         changed = none;
         if(!iterator.hasNext()) {
            break;
         }

         Object element = iterator.next();
         if(this.predicate.b(element) && collection.contains(element)) {
            iterator.remove();
            none = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      boolean none = false;
      Iterator iterator = this.unfiltered.iterator();

      boolean changed;
      while(true) {
         changed = none;
         if(!iterator.hasNext()) {
            break;
         }

         Object element = iterator.next();
         // Removes accepted elements missing from the collection; rejected backing elements stay.
         if(this.predicate.b(element) && !collection.contains(element)) {
            iterator.remove();
            none = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      Iterator iterator = this.unfiltered.iterator();
      int count = 0;

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if(this.predicate.b(element)) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final Object[] toArray() {
      // The cast needs the iterator from iterator(), a FilteredIterator, to be a zzhaa.
      return zzgym.a(((zzhaa)this.iterator())).toArray();
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return zzgym.a(((zzhaa)this.iterator())).toArray(array);
   }
}
