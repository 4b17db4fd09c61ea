/*
 * Implements n76 by forwarding each of its five overrides, a, e, h, i and o, unchanged to delegate
 * and returning its results; items holds what Lazies.copyOf returns for the given list.
 */
package unnamed;

import java.util.List;

public final class StreamWrapper implements n76 {
    public final Lazies items;
    public final n76 delegate;

    public StreamWrapper(n76 chunkSource, List list) {
        this.delegate = chunkSource;
        this.items = Lazies.copyOf(list);
    }

    @Override
    public final long a() {
        return this.delegate.a();
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    @Override
    public final long h() {
        return this.delegate.h();
    }

    @Override
    public final void i(long j) {
        this.delegate.i(j);
    }

    @Override
    public final boolean o(SampleBuffer flags) {
        return this.delegate.o(flags);
    }
}
