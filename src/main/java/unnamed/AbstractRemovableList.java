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
        // Returns getItem(n) without changing the list; size comes from count().
        return this.getItem(n);
    }

    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();

    public abstract Object getItem(int index);

    public AbstractRemovableList(int n) {
    }
}
