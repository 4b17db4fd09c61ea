/*
 * An iterable source; ArrayUtils.asSequence wraps arrays in it.
 */
package unnamed;

import java.util.Iterator;

public interface IteratorProvider {
    Iterator iterator();
}
