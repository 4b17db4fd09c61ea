/*
 * Turns an iterator over Map entries into one that yields each entry's value; the int goes to the
 * base unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
    public MapValueIterator(Iterator iterator, int i) {
        super(iterator, i);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
