/*
 * Produces a ListenableFuture from an input in one of two ways chosen by kind, and reads its three
 * constructor values through casts that depend on kind.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.measurement.zzwy;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureSelector implements AsyncTransform {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public FutureSelector(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (kind) {
            case 0:
                zzui source = (zzui) first;
                AsyncFunctionFuture asyncFunctionFuture = (AsyncFunctionFuture) second;
                AsyncFunctionFuture asyncFunctionFuture2 = (AsyncFunctionFuture) third;
                ListenableFuture submitAsync;
                // Kind 0: when both futures give the same key, the input passes through as an
                // already completed future; otherwise a ChainedFutureFunction over source and the
                // second future is wrapped with the zzvy state and submitted through
                // FutureUtils.submitAsync with source's field d.
                if (FutureUtils.keyOf(asyncFunctionFuture).equals(FutureUtils.keyOf(asyncFunctionFuture2))) {
                    submitAsync = FutureUtils.immediateFuture(obj);
                } else {
                    ChainedFutureFunction chainedFutureFunction = new ChainedFutureFunction(1, source, asyncFunctionFuture2);
                    int flag = zzxa.a;
                    zzws currentState = zzvy.a();
                    zzwy callableTaskWrapper = new zzwy(currentState, chainedFutureFunction);
                    submitAsync = FutureUtils.submitAsync(asyncFunctionFuture2, callableTaskWrapper, source.d);
                    Object lock = source.h;
                    synchronized (lock) {
                    }
                }
                return submitAsync;
            default:
                // Any other kind passes second and third, cast to zzwy and Executor, to a call on
                // first's field c.
                return ((zztp) first).c.a((zzwy) second, (Executor) third);
        }
    }
}
