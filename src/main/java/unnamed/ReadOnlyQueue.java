/*
 * Base for Prioritized types where offer is unsupported and always throws.
 */
package unnamed;

public abstract class ReadOnlyQueue implements Prioritized {

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
