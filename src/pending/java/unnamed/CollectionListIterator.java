/*
 * Keeps a cursor between elements of a zzbs list, starting at the given index; size is captured
 * once, so hasNext and hasPrevious bound the cursor by that snapshot, not by the list's later
 * size.
 */
package unnamed;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbs;
import com.google.android.gms.internal.location.zzbv;

/** This class implements a {@link java.util.ListIterator} over a {@code zzbs}. */
public final class CollectionListIterator extends zzbv {
  public final int size;
  public int position;
  public final zzbs list;

  public CollectionListIterator(zzbs list, int index) {
    int size = list.size();
    // index may equal size, leaving the cursor after the last element.
    if (index < 0 || index > size) {
      ThrowHelper.throwIndexOutOfBounds(zzbm.c(index, size, "index"));
      throw null;
    }
    this.size = size;
    this.position = index;
    this.list = list;
  }

  public final Object elementAt(int index) {
    return list.get(index);
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      Preconditions3.throwNoSuchElement();
      return null;
    }
    return elementAt(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      Preconditions3.throwNoSuchElement();
      return null;
    }
    // previous steps back before reading, so next then previous returns the same element twice.
    return elementAt(--position);
  }

  @Override
  public final int previousIndex() {
    return position - 1;
  }
}
