/*
 * Consumer that hands each received List to the owner's receiver, then checks the listener
 * collection of the dispatcher's target, which must be a SharedRegistry.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Consumer;

import java.util.Iterator;
import java.util.List;

public final class ListConsumer
implements Consumer {
    public final ActionDispatcher source;
    public final ListHolder owner;

    @Override
    public final void accept(Object object) {
        List list = (List) object;
        this.owner.receiver.receive(list);
        Iterator iterator = ((SharedRegistry) this.source.target).listeners.iterator();
        // With no registered listeners, delivery to the receiver is the whole effect.
        if (!iterator.hasNext()) {
            return;
        }
        iterator.next();
        MultiFunctionAdapter.throwClassCast();
    }

    public ListConsumer(ActionDispatcher actionDispatcher, ListHolder listHolder) {
        this.source = actionDispatcher;
        this.owner = listHolder;
    }
}
