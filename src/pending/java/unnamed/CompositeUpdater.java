/*
 * Ties together the start, end and offset values of a trim-path spec and passes their changes on
 * to registered listeners. The constructor adds each value to the layer and subscribes itself to
 * it, so a change to any of the three runs onUpdate. onUpdate then calls every listener in the
 * order it was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.diff.ListChangeListener;

public final class CompositeUpdater implements ListChangeListener, Updatable {
    public final ArrayList listeners = new ArrayList();
    public final boolean vertical;
    public final int index;
    public final AnimatedValue widthProperty;
    public final AnimatedValue heightProperty;
    public final AnimatedValue offsetProperty;

    public CompositeUpdater(AnimatedLayer icStateChangeEvent, TrimPathSpec trimPathContent) {
        this.vertical = trimPathContent.simultaneous;
        this.index = trimPathContent.type;
        this.widthProperty = trimPathContent.start.getScope();
        this.heightProperty = trimPathContent.end.getScope();
        this.offsetProperty = trimPathContent.offset.getScope();
        icStateChangeEvent.addAnimation(this.widthProperty);
        icStateChangeEvent.addAnimation(this.heightProperty);
        icStateChangeEvent.addAnimation(this.offsetProperty);
        this.widthProperty.addListener(this);
        this.heightProperty.addListener(this);
        this.offsetProperty.addListener(this);
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per update.
     */
    public final void addListener(Updatable listenerFactory) {
        this.listeners.add(listenerFactory);
    }

    @Override
    public final void onUpdate() {
        // The size is read again on each pass, so a listener added during the loop is called in
        // the same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Updatable) this.listeners.get(i)).onUpdate();
        }
    }

    @Override
    public final void onListChanged(List oldValue, List newValue) {
    }
}
