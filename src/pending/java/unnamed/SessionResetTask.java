package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Mode 0 stores a session timeout. Any other mode resets the stored analytics state.
 */
public final class SessionResetTask implements Runnable{
    public final int mode;
    public final long timestamp;
    public final zzlj owner;

    public SessionResetTask(zzlj owner, long timestamp, int mode) {
        this.mode = mode;
        // Only mode 1 accepts a null owner here. Every other mode rejects null at construction.
        switch (mode) {
            case 1:
            this.timestamp = timestamp;
            this.owner = owner;
                break;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
        }
    }

    @Override public final void run() {
        int mode = this.mode;
        long timestamp = this.timestamp;
        zzlj owner = this.owner;

        switch (mode) {
            case 0: {
                zzic host = (zzic) owner.b;
                AnalyticsPrefs settings = host.e;
                zzic.f(settings);
                // In mode 0 the timestamp field holds the timeout value; it is stored and then
                // logged.
                settings.sessionTimeout.set(timestamp);

                zzgu logger = host.f;
                zzic.h(logger);
                logger.n.b(timestamp, "Session timeout duration set");

                break;
            }
            default: {
                owner.R0();
                owner.S0();

                zzic host = (zzic) owner.b;
                zzgu logger = host.f;
                zzic.h(logger);
                logger.n.a("Resetting analytics data (FE)");
                zzoc helper = host.h;
                zzic.g(helper);
                helper.R0();
                // The pending task is cancelled before the clock fields are restarted.
                SessionTimer clock = helper.g;
                ((ScheduledTask) clock.task).cancel();

                ((zzic) ((zzoc) clock.owner).b).k.getClass();
                // Start and last realtime get the same instant, so elapsed time counts from this
                // reset.
                clock.lastRealtime = clock.startRealtime = SystemClock.elapsedRealtime();
                host.m().W0();
                // Read before the stored settings are changed. It later sets both the
                // measurement-disabled setting and owner.s.
                boolean notEnabled = !host.a();
                AnalyticsPrefs settings = host.e;
                zzic.f(settings);
                settings.resetTime.set(timestamp);
                zzic host2 = (zzic) settings.b;
                AnalyticsPrefs settingsCheck = host2.e;
                zzic.f(settingsCheck);
                // The stored id is written only when it is non-empty; an empty or missing id is
                // left untouched.
                if (!TextUtils.isEmpty(settingsCheck.storedId.get())) {
                    settings.storedId.set(null);
                }
                // Counters and last-event fields go back to zero or null, so nothing from before
                // the reset carries over.
                settings.eventCount.set(0L);
                settings.eventTime.set(0L);
                if (!host2.d.f1()) {
                    settings.setMeasurementDisabled(notEnabled);
                }
                settings.lastEventName.set(null);
                settings.lastEventTime.set(0L);
                settings.lastEventValue.set(null);
                zznl service = host.k();
                service.R0();
                service.S0();
                zzr session = service.h1(false);
                service.d1();
                ((zzic) service.b).j().V0();
                service.f1(new ServiceConnectedTask(29, session, service));
                zzic.g(helper);
                helper.f.zza_4();
                owner.s = notEnabled;
                host.k().V0(new AtomicReference());
            }
        }
    }
}
