/*
 * ListIterator over a zzco list whose cursor stays between 0 and the size captured at
 * construction. next reads at the cursor and then advances; previous steps back and then reads.
 */
package unnamed;

import com.google.android.gms.internal.time.zzci;
import com.google.android.gms.internal.time.zzco;
import com.google.android.gms.internal.time.zzcr;

public final class ListIteratorAdapter extends zzcr {
    public int cursor;
    /**
     * Captured once, so later changes to the list's length do not change how far the iterator
     * runs.
     */
    public final int size;
    public final zzco list;

    public ListIteratorAdapter(zzco list, int index) {
        super();
        int size = list.size();
        // index may equal size, which starts the cursor past the last element so that only
        // previous can move.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = list;
            return;
        }
        ErrorLogger.throwIndexOutOfBounds(zzci.c(index, size, "index"));
        throw null;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Preconditions3.throwNoSuchElement();
            return null;
        }
        int index = this.cursor;
        this.cursor = index + 1;
        return elementAt(index);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Preconditions3.throwNoSuchElement();
            return null;
        }
        // Decrements first: from cursor 3, previous returns element 2 and leaves the cursor at 2,
        // so a following next returns element 2 again.
        int index = this.cursor - 1;
        this.cursor = index;
        return elementAt(index);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }
}
