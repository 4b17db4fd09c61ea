/*
 * Runnable that captures one poll step's arguments and replays them on run. Behind configuration
 * flags it may first call the manager's k.a(). It then logs a "poll_ad" event when the incoming
 * entry's b is below the current one. Next it schedules the following poll, through the manager's
 * scheduler when one exists and otherwise through the manager's own executor. A negative delay
 * falls back to the configured U value, and a delay of zero or less takes a non-delayed path
 * instead. When finishAfterRun is set, the manager's f() is called last.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzddi;
import com.google.android.gms.internal.ads.zzftp;
import com.google.android.gms.internal.ads.zzfuo;
import com.google.android.gms.internal.ads.zzfvd;

import java.util.concurrent.TimeUnit;

public final class AdPollingTask implements Runnable {
    public final zzfvd manager;
    public final int trigger;
    public final zzfuo currentEntry;
    public final zzfuo incomingEntry;
    public final long timestamp;
    public final int eventCount;
    public final int eventLimit;
    public final boolean finishAfterRun;

    public AdPollingTask(zzfvd manager, int trigger, zzfuo currentEntry, zzfuo incomingEntry, long timestamp, int eventCount, int eventLimit, boolean finishAfterRun) {
        this.manager = manager;
        this.trigger = trigger;
        this.currentEntry = currentEntry;
        this.incomingEntry = incomingEntry;
        this.timestamp = timestamp;
        this.eventCount = eventCount;
        this.eventLimit = eventLimit;
        this.finishAfterRun = finishAfterRun;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzfvd manager = this.manager;
        int trigger = this.trigger;
        zzfuo currentEntry = this.currentEntry;
        zzfuo incomingEntry = this.incomingEntry;
        long timestamp = this.timestamp;
        int eventCount = this.eventCount;
        int eventLimit = this.eventLimit;
        boolean finishAfterRun = this.finishAfterRun;
        FlagKey flagQueondemandasslbBooleanKey = zzbjg.Q;
        zzba config = zzba.e;
        // With flag Q off, k.a() is never called. With Q on, flag P limits the call to trigger 1,
        // and with P off every trigger calls it.
        if (((Boolean) config.c.a(flagQueondemandasslbBooleanKey)).booleanValue()) {
            FlagKey flagPositondemandasslbBooleanKey = zzbjg.P;
            if (((Boolean) config.c.a(flagPositondemandasslbBooleanKey)).booleanValue()) {
                if (trigger == 1) {
                    manager.k.a();
                }
            } else {
                manager.k.a();
            }
        }
        if (currentEntry != null) {
            if (incomingEntry != null) {
                AdFormat format = AdFormat.a(((zzfp) manager.e.get()).b);
                zzdx source = manager.j(currentEntry.a);
                zzddi details = source instanceof zzddi ? (zzddi) source : null;
                String str = details != null ? details.d : null;
                // Logging needs a resolvable ad format, a string from a zzddi source, and an
                // incoming b strictly smaller than the current b. Equal values log nothing.
                if (format != null && str != null && incomingEntry.b < currentEntry.b) {
                    manager.q.g("poll_ad", "psvroc_ts", timestamp, eventCount, eventLimit, str, manager.s, manager.g());
                }
            }
        }
        zzftp scheduler = manager.f;
        if (scheduler != null) {
            // When scheduler.i(manager) returns true, nothing is rescheduled on this path.
            if (!scheduler.i(manager)) {
                FlagKey flagYoverrideasslbBooleanKey = zzbjg.Y;
                // Flag Y reduces the work to h(manager) alone and skips the delay calculation.
                if (((Boolean) config.c.a(flagYoverrideasslbBooleanKey)).booleanValue()) {
                    scheduler.h(manager);
                } else {
                    long delay = manager.i();
                    // Only negative values fall back; a delay of exactly 0 is kept and takes the
                    // else branch below.
                    if (delay < 0) {
                        delay = ((Long) config.c.a(zzbjg.U)).longValue();
                    }
                    if (delay > 0) {
                        scheduler.h(manager);
                        // The new future is stored in scheduler.c while holding the scheduler's
                        // monitor.
                        synchronized (scheduler) {
                            scheduler.c = scheduler.f.schedule(new SchedulerTask(scheduler, 4), delay, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        scheduler.a(manager);
                    }
                }
            }
        } else {
            // Without a scheduler, the same delay rule applies but uses the manager's own executor
            // n, or v() directly.
            long delay = manager.i();
            if (delay < 0) {
                delay = ((Long) config.c.a(zzbjg.U)).longValue();
            }
            if (delay > 0) {
                manager.n.schedule(new DelayedPollTask(manager), delay, TimeUnit.MILLISECONDS);
            } else {
                manager.v();
            }
        }
        // Runs after scheduling, so f() sees the poll that was just queued.
        if (finishAfterRun) {
            manager.f();
        }
    }
}
