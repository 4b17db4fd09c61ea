/*
 * Implements FileDownloader's two AggregateCounter operations, each synchronized on the counter it
 * is given. initSet stores the set only while none is stored, so the first caller wins.
 * decrementCounter lowers remaining by one and returns the new value.
 */
package unnamed;

import java.util.Set;

public final class SetHolderInitializer extends FileDownloader {
    @Override
    public final void initSet(AggregateCounter holder, Set set) {
        synchronized (holder) {
            Set current = holder.values;
            if (current == null) {
                holder.values = set;
            }
        }
    }

    @Override
    public final int decrementCounter(AggregateCounter holder) {
        int result;
        synchronized (holder) {
            int updated = holder.remaining - 1;
            holder.remaining = updated;
            result = updated;
        }
        return result;
    }
}
