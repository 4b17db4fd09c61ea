/*
 * Callable that runs one query on the MeasurementStore held in the service's field a, passing its
 * three strings in first, second, third order. Variants 0 and 1 call loadEntries, while 2 and
 * every other value call loadRecords. Each branch first calls U() on that field and passes the
 * store to zzpg.S, then returns the query result from call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.concurrent.Callable;

public final class MeasurementQueryCallable implements Callable {
    public final int variant;

    public final zzjd service;

    public final String secondArg;

    public final String thirdArg;

    public final String firstArg;

    /**
     * The parameter order differs from the field declaration order, so match arguments to fields
     * by name, not by position.
     */
    public MeasurementQueryCallable(zzjd service, String firstArg, String secondArg, String thirdArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.service = service;
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        String thirdArg = this.thirdArg;
        String secondArg = this.secondArg;
        String firstArg = this.firstArg;
        zzjd service = this.service;

        switch (variant) {
            case 0: {
                service.a.U();
                MeasurementStore store = service.a.c;
                zzpg.S(store);
                return store.loadEntries(firstArg, secondArg, thirdArg);
            }
            case 1: {
                service.a.U();
                MeasurementStore store = service.a.c;
                zzpg.S(store);
                return store.loadEntries(firstArg, secondArg, thirdArg);
            }
            case 2: {
                service.a.U();
                MeasurementStore store = service.a.c;
                zzpg.S(store);
                return store.loadRecords(firstArg, secondArg, thirdArg);
            }
            default: {
                service.a.U();
                MeasurementStore store = service.a.c;
                zzpg.S(store);
                return store.loadRecords(firstArg, secondArg, thirdArg);
            }

        }
    }
}
