/*
 * Holds lazily obtained components; `close` resolves only `holder` and closes the
 * `SubscriberPolicy` it yields.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder4 implements Closeable {
    public LazyValue primary;
    public ComponentRef cache;
    public LazyValue secondary;
    public CallbackAdapter reader;
    public LazyValue holder;
    public LazyValue backup;

    @Override
    public final void close() {
        ((SubscriberPolicy) holder.get()).close();
    }
}
