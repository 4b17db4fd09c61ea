/*
 * Walks several collection types through one Iterator, choosing the behavior by kind: 0 and 2 are
 * windows over a backing array, 1 and the default read a table of entries through a Holder2, and 3
 * replays a cached list that it extends from a backing iterator. Removal is not supported for any
 * kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzinn;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public final class SwitchingIterator implements Iterator {
   public final int kind;
   public final AbstractCollection source;
   /**
    * Counts elements already returned, relative to the window start for kinds 0 and 2.
    */
   public int cursor;

   public SwitchingIterator(AbstractCollection source, int kind) {
      this.kind = kind;
      this.source = source;
      this.cursor = 0;
   }

   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         ArrayWindow arrayWindow = (ArrayWindow)this.source;
         // For a window with start 2 and end 5, the cursor runs from 0 to 2 and next returns
         // array[2] to array[4].
         return this.cursor < arrayWindow.end() - arrayWindow.start();
      case 1:
         // Kind 1 is bounded only by the table's count.
         return this.cursor < ((EnumTable)((Holder2)this.source).value).count;
      case 2:
         SliceView sliceView = (SliceView)this.source;
         return this.cursor < sliceView.end() - sliceView.start();
      case 3:
         zzinn cached = (zzinn)this.source;
         int position = this.cursor;
         // Kind 3 has more elements while the cache is ahead of the cursor or the backing iterator
         // still has items.
         return position < cached.a.size() || cached.b.hasNext();
      default:
         return this.cursor < ((IndexedEntryList)((Holder2)this.source).value).count;
      }
   }

   public final Object next() {
      switch(this.kind) {
      case 0:
         ArrayWindow arrayWindow = (ArrayWindow)this.source;
         int windowPosition = this.cursor;
         if (windowPosition < arrayWindow.end() - arrayWindow.start()) {
            ObjectArray windowItems = arrayWindow.items;
            int windowIndex = arrayWindow.start() + windowPosition;
            Object windowItem = windowItems.array[windowIndex];
            this.cursor = windowPosition + 1;
            return windowItem;
         } else {
            Preconditions3.noSuchElement();
            return null;
         }
      case 1:
         EnumTable table = (EnumTable)((Holder2)this.source).value;
         // There is no bounds check here, and the stored index is masked with 31, which limits it
         // to 0–31.
         return table.getEntry(table.indices[this.cursor++] & 31);
      case 2:
         SliceView sliceView = (SliceView)this.source;
         int slicePosition = this.cursor;
         if (slicePosition < sliceView.end() - sliceView.start()) {
            Object sliceItem = sliceView.items.array[sliceView.start() + slicePosition];
            this.cursor = slicePosition + 1;
            return sliceItem;
         } else {
            Preconditions3.noSuchElement();
            return null;
         }
      case 3:
         zzinn cached = (zzinn)this.source;
         List cachedItems = cached.a;
         int cachedPosition = this.cursor;
         Object result;
         // Since the cache grows only at its end, iterators over the same source see the same
         // order.
         if (cachedPosition < cachedItems.size()) {
            result = cachedItems.get(this.cursor++);
         } else {
            // Pull the next element from the backing iterator into the cache, then retry.
            cachedItems.add(cached.b.next());
            // The recursive call finds the appended element at the cursor and advances the cursor
            // by one.
            result = this.next();
         }

         return result;
      default:
         // As with kind 1, the cursor advances without a bounds check.
         int entryPosition = this.cursor++;
         IndexedEntryList entries = (IndexedEntryList)((Holder2)this.source).value;
         return entries.getEntry(entries.indices[entryPosition] & 31);
      }
   }

   public final void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      case 2:
         throw new UnsupportedOperationException();
      case 3:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }
}
