/*
 * Zero-argument function that returns the source's ad type when kind is 0, and its logger for any
 * other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatedInvoker implements Function0 {
    public final int kind;
    public final InterstitialLoader source;

    public DelegatedInvoker(InterstitialLoader source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AdClickLimiter limiter = this.source;
        // Kind is fixed at construction and never changes afterwards.
        switch (kind) {
            case 0:
                return limiter.getAdType();
            default:
                return limiter.logger;
        }
    }
}
