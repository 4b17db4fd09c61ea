/*
 * Pairs a delegate, passed to the superclass, with a ScheduledFuture. cancel calls cancel on the
 * inherited a first and cancels the scheduled future only when that returned true. Ordering and
 * remaining delay both come from the scheduled future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.internal.ads.zzhct;
import com.google.android.gms.internal.ads.zzhdh;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends zzhct implements zzhdh {
    public final ScheduledFuture scheduledFuture;

    public ScheduledFutureTask(zzhbr delegate, ScheduledFuture scheduledFuture) {
        super(delegate);
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean z) {
        boolean cancel = this.a.cancel(z);
        if (cancel) {
            this.scheduledFuture.cancel(z);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.scheduledFuture.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledFuture.getDelay(timeUnit);
    }
}
