/*
 * A set whose size is never stored: size always delegates to computeSize, which each subclass must
 * implement.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ComputedSizeSet<E> extends AbstractSet<E> implements Set<E>, CloudUploadListener {

    public ComputedSizeSet() {}

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    public ComputedSizeSet(int ignored) {}
}
