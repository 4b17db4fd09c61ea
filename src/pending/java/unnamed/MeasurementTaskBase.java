/*
 * Base that passes service.l to TypedHolder and keeps the service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public abstract class MeasurementTaskBase extends TypedHolder {
    public final zzpg service;

    public MeasurementTaskBase(zzpg service) {
        super(service.l);
        this.service = service;
    }
}
