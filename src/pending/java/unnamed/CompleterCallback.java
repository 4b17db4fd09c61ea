/*
 * One-argument callback whose kind selects between two jobs, and every path returns
 * UnitObject.instance. Kinds 0 to 3 take a DownloadRequest and, while the AtomicBoolean payload is
 * false, offer a fixed ConfigMarker value to the RendezvousChannel sink: third for 0, second for
 * 1, first for 2 and fourth for 3. Any other kind takes a Throwable, which may be null, and
 * forwards the outcome of the DeferredValue sink to the androidx.concurrent.futures b object held
 * as payload.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.offline.DownloadRequest;

public final class CompleterCallback extends AdaptedFunctionReference implements Function1 {
    public final Object payload;
    public final Object sink;
    public final int kind;

    public CompleterCallback(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.payload = obj;
        this.sink = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitObject bagMergeUtil = UnitObject.instance;
        Object obj2 = this.sink;
        Object obj3 = this.payload;
        switch (i) {
            case 0:
                ((DownloadRequest) obj).getClass();
                // Once the flag is true, no marker is offered, whichever kind this is.
                if (!((AtomicBoolean) obj3).get()) {
                    ((RendezvousChannel) obj2).offer(ConfigMarker.third);
                }
                return bagMergeUtil;
            case 1:
                ((DownloadRequest) obj).getClass();
                if (!((AtomicBoolean) obj3).get()) {
                    ((RendezvousChannel) obj2).offer(ConfigMarker.second);
                }
                return bagMergeUtil;
            case 2:
                ((DownloadRequest) obj).getClass();
                if (!((AtomicBoolean) obj3).get()) {
                    ((RendezvousChannel) obj2).offer(ConfigMarker.first);
                }
                return bagMergeUtil;
            case 3:
                ((DownloadRequest) obj).getClass();
                if (!((AtomicBoolean) obj3).get()) {
                    ((RendezvousChannel) obj2).offer(ConfigMarker.fourth);
                }
                return bagMergeUtil;
            default:
                Throwable th = (Throwable) obj;
                androidx.concurrent.futures.b bVar = (androidx.concurrent.futures.b) obj3;
                // A null throwable means success, and the deferred's completed value goes to
                // bVar.a.
                if (th != null) {
                    // Cancellation sets bVar.d, then cancels the delegate of the CompleterFuture
                    // in bVar.b with interruption allowed. Fields a, b and c are cleared only if
                    // that cancel returns true.
                    if (th instanceof CancellationException) {
                        bVar.d = true;
                        CompleterFuture future = bVar.b;
                        if (future != null && future.delegate.cancel(true)) {
                            bVar.a = null;
                            bVar.b = null;
                            bVar.c = null;
                        }
                    } else {
                        // Any other failure is handed to bVar.b unchanged.
                        bVar.b(th);
                    }
                } else {
                    bVar.a(((DeferredValue) obj2).getCompleted());
                }
                return bagMergeUtil;
        }
    }
}
