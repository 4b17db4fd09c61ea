/*
 * Writer that appends a non-null ServiceBindings value to the item list of the builder's collector
 * and skips nulls; the single shared instance is built with 13.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemAppender extends ContinuationIntercept {
    public static final ListItemAppender INSTANCE = new ListItemAppender(13);

    public ListItemAppender(int i) {
        super(i);
    }

    @Override
    public final void write(BindingsBuilder builder, Object obj) {
        ServiceBindings serviceBindings = (ServiceBindings) obj;
        if (serviceBindings != null) {
            BindingsCollector collector = builder.collector;
            ((ArrayList) collector.items).add(serviceBindings);
        }
    }
}
