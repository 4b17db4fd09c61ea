/*
 * Implements StateAccessor by forwarding getStore, get and invoke unchanged to getDelegate(),
 * which is cast to StateAccessor on every call; the Function0 supplier goes to
 * LazyDelegatingCallable.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegatingMapper extends LazyDelegatingCallable implements StateAccessor {
    @Override
    public final ValueFunction getStore() {
        return ((StateAccessor) getDelegate()).getStore();
    }

    @Override
    public final Object get(Object key) {
        return ((StateAccessor) getDelegate()).get(key);
    }

    @Override
    public final Object invoke(Object input) {
        return ((StateAccessor) getDelegate()).invoke(input);
    }

    public DelegatingMapper(Function0 supplier) {
        super(supplier);
    }
}
