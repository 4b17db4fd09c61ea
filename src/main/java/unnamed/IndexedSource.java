/*
 * Pairs a RectSet with an index array; a null source fails at once with NullPointerException,
 * while a null indices array is accepted.
 */
package unnamed;

import java.util.Objects;

public final class IndexedSource {
    public final RectSet source;
    public final int[] indices;

    public IndexedSource(final RectSet source, final int[] indices) {
        Objects.requireNonNull(source);
        this.source = source;
        this.indices = indices;
    }
}
