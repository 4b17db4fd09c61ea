/*
 * Forwards getState and set to getDelegate(), which must be a ValueSlot or each call throws
 * ClassCastException; the supplier goes to DelegatingProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingSnapshotHolder extends DelegatingProvider implements ValueSlot {
    public DelegatingSnapshotHolder(Function0 supplier) {
        super(supplier);
    }

    @Override
    public final ResultCallback3 getState() {
        return ((ValueSlot) getDelegate()).getState();
    }

    @Override
    public final void set(Object value) {
        ((ValueSlot) getDelegate()).set(value);
    }
}
