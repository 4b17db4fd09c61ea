/*
 * Live intersection of two sets: nothing is copied, so every query reflects the current contents
 * of first and second. Membership checks both sets, while size walks first and counts the members
 * of second.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzv;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetIntersection extends zzgzv {
   public final Set first;
   public final Set second;

   public SetIntersection(Set first, Set second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final SetIntersectionIterator iterator() {
      return new SetIntersectionIterator(this, this.first, this.second);
   }

   @Override
   public final boolean contains(Object object) {
      boolean result;
      if (this.first.contains(object) && this.second.contains(object)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      boolean result;
      if (this.first.containsAll(collection) && this.second.containsAll(collection)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Cheap upper bound taken as the smaller size, asking a nested zzgzv for its own bound; first
    * {1,2,3} and second {2,3,4} gives 3.
    */
   @Override
   public final int i() {
      Set set = this.first;
      int firstSize;
      if (set instanceof zzgzv) {
         firstSize = ((zzgzv)set).i();
      } else {
         firstSize = set.size();
      }

      set = this.second;
      int secondSize;
      if (set instanceof zzgzv) {
         secondSize = ((zzgzv)set).i();
      } else {
         secondSize = set.size();
      }

      return Math.min(firstSize, secondSize);
   }

   @Override
   public final boolean isEmpty() {
      // Empty exactly when the two sets share no element.
      return Collections.disjoint(this.second, this.first);
   }

   @Override
   public final int size() {
      int count = 0;

      int updated;
      // Makes one second.contains call per element of first; the example above counts 2, from 2
      // and 3.
      for(Iterator iterator = this.first.iterator(); iterator.hasNext(); count = updated) {
         updated = count;
         if (this.second.contains(iterator.next())) {
            updated = count + 1;
         }
      }

      return count;
   }
}
