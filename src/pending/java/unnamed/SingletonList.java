/*
 * Read-only sparse container holding exactly one element at a fixed index. count is always 1, and
 * get returns the element only for that index and null for any other. put always throws
 * IllegalStateException, so the content cannot change after construction.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonList extends SparseContainer {
    public final EqualityWrapper element;
    public final int index;
    
    public SingletonList(
        int index, EqualityWrapper element
    ) {
        this.element = element;
        this.index = index;
    }
    
    @Override
    public final int count() {
        return 1;
    }
    
    @Override
    public final Object get(int index) {
         
        return index ==
            this.index ?
            
                this.element :
                
                null;
    }
    
    @Override
    public final void put(int index, EqualityWrapper element) {
        throw new IllegalStateException();
    }
    
    @Override
    public final Iterator iterator() {
        // Iteration is handed to ContainerIterator, constructed with 2 and this container.
        return new ContainerIterator(
            2,
            this
        );
    }
}
