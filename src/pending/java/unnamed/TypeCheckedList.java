/*
 * ArrayList whose object lookups and removal only consider ListEntry arguments: contains, indexOf,
 * lastIndexOf and remove answer false or -1 for any other argument, including null, without
 * searching. Adding is not restricted.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeCheckedList extends ArrayList {
    
    @Override
    public final boolean contains(final Object o) {
        if (o instanceof ListEntry) {
            return super.contains(o);
        }
        return false;
    }
    
    @Override
    public final int indexOf(final Object o) {
        if (o instanceof ListEntry) {
            return super.indexOf(o);
        }
        return -1;
    }
    
    @Override
    public final int lastIndexOf(final Object o) {
        if (o instanceof ListEntry) {
            return super.lastIndexOf(o);
        }
        return -1;
    }
    
    @Override
    public final boolean remove(final Object o) {
        if (o instanceof ListEntry) {
            return super.remove(o);
        }
        return false;
    }

    /**
     * capacity only sizes the initial backing array; the list starts empty.
     */
    public TypeCheckedList(final int capacity) {
        super(capacity);
    }
}
