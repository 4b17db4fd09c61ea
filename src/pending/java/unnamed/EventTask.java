/*
 * Runnable holding a start and end time for its owner. When run, it wraps itself in a
 * ScheduledAction of kind 5 and hands that to the worker reached through the owner's service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzoc;

import java.util.Objects;

public final class EventTask implements Runnable {
    public final FlushTask owner;
    public final long startTime;
    public final long endTime;

    public EventTask(final FlushTask flushTask, final long startTime, final long endTime) {
        // A null owner fails here at construction, not later in run.
        this.owner = (FlushTask) Objects.requireNonNull(flushTask);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        final FlushTask owner = this.owner;
        zzhz worker = ((zzic) ((zzoc) owner.service).b).g;
        zzic.h(worker);
        worker.a1(new ScheduledAction(5, this));
    }
}
