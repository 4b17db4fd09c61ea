/*
 * Delayed task whose kind picks the action: kind 0 calls R0 on the service and, only if i1 then
 * returns true, logs an inactivity disconnect message and calls Z0; any other kind just logs that
 * tasks have been queued for a long time.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;

public final class InactivityTask extends DelayedPoster {
    public final int kind;
    public final zznl service;

    public InactivityTask(zznl service, zzic host, int kind) {
        super(host);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void runTask() {
        int kind = this.kind;
        zznl service = this.service;

        // Only kind 0 has its own branch; every other value falls to default.
        switch (kind) {
            case 0:
                service.R0();
                if (!service.i1()) {
                    return;
                }
                zzgu logger = ((zzic)service.b).f;
                zzic.h(logger);

                logger.o.a("Inactivity, disconnecting from the service");
                service.Z0();
                return;

            default:
                zzgu queueLogger = ((zzic)service.b).f;
                zzic.h(queueLogger);

                queueLogger.j.a("Tasks have been queued for a long time");

                return;
        }


    }
}
