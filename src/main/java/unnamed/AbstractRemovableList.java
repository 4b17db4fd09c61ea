/*
 * Subclasses implement count, removeAt and get; size() and remove(int) are final here, so every
 * size query and index removal goes through those two methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractRemovableList
extends AbstractList
implements List,
KMutableList {
    public AbstractRemovableList() {
    }

    @Override
    public final Object remove(int n) {
        // Kotlin's bridge: removal is removeAt(n); size comes from count().
        return this.removeAt(n);
    }

    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();

    public abstract Object removeAt(int index);

    public AbstractRemovableList(int n) {
    }
}
