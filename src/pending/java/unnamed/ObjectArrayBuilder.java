/*
 * Growable array builder that appends objects into contents, with size counting the filled slots.
 * Each append first calls ensureCapacity. That method reallocates only when zzgxh.b returns a
 * larger capacity or when the array is marked shared.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxh;
import com.google.android.gms.internal.ads.zzgxi;

import java.util.Arrays;
import java.util.Collection;

public abstract class ObjectArrayBuilder extends zzgxh {
   public Object[] contents;
   public boolean sharedContents;
   public int size;

   public ObjectArrayBuilder(int initialCapacity) {
      AppFileUtils.checkNonNegative(initialCapacity, "initialCapacity");
      this.contents = new Object[initialCapacity];
      this.size = 0;
   }

   public final void add(Object element) {
      // rejects null elements
      element.getClass();
      this.ensureCapacity(1);
      Object[] contents = this.contents;
      int index = this.size++;
      contents[index] = element;
   }

   public final void addAll(Iterable elements) {
      if (elements instanceof Collection) {
         Collection collection = (Collection)elements;
         this.ensureCapacity(collection.size());
         // A zzgxi collection copies itself into contents at the current size and returns the new
         // size, which skips the per-element adds; other iterables go through a().
         if (collection instanceof zzgxi) {
            this.size = ((zzgxi)collection).s(this.contents, this.size);
            return;
         }
      }

      for (Object element : elements) {
         this.a(element);
      }

   }

   public final void ensureCapacity(int count) {
      int length = this.contents.length;
      int capacity = zzgxh.b(length, this.size + count);
      // A shared array is copied even when it is large enough, and the fresh copy is no longer
      // marked shared.
      if (capacity <= length && !this.sharedContents) {
         return;
      }

      this.contents = Arrays.copyOf(this.contents, capacity);
      this.sharedContents = false;
   }
}
