/*
 * Walks every value of a map whose values are collections as one flat sequence. The inner iterator
 * starts empty, so the first next pulls the first map entry and each later exhausted collection
 * moves on to the next entry. remove deletes from the current collection, drops its entry once
 * empty and keeps the owner's size count in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class NestedCollectionIterator implements Iterator {

    public final ListOwner owner;
    public final Iterator outerIterator;
    public Collection currentCollection;
    public Iterator innerIterator;

    public NestedCollectionIterator(ListOwner listOwner) {
        this.owner = listOwner;
        this.outerIterator = listOwner.map.entrySet().iterator();
        this.currentCollection = null;
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry outerEntry = (Map.Entry) this.outerIterator.next();
            outerEntry.getKey();
            this.currentCollection = (Collection) outerEntry.getValue();
            this.innerIterator = this.currentCollection.iterator();
        }

        return this.innerIterator.next();
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // Removing the last value of a collection also removes its key from the map.
        if (((Collection) collection).isEmpty()) {
            this.outerIterator.remove();
        }

        this.owner.size--;
    }

}
