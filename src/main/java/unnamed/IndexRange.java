// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.Iterator;

/** The indices first..last by step. */
public class IndexRange implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(first, last, step);
    }
}
