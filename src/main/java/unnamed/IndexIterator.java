// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.Iterator;

/** Steps through an IndexRange. */
public class IndexIterator implements Iterator {
    public final int last;
    public final int step;
    public boolean hasMore;
    public int next;

    public IndexIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        if (value == last || (step > 0 ? (long) last - value < step : (long) last - value > step)) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
