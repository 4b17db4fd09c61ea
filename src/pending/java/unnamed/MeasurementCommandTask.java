/*
 * Queues one of three measurement calls on the zzcp held in the service's f field. Each
 * constructor fixes operation and the payload type: 0 with a Bundle clears a conditional user
 * property, 1 with a zzcm receiver requests conditional user properties, and 2 with a zzdd sets
 * the current screen. execute casts payload according to operation, so the two must stay paired.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class MeasurementCommandTask extends Task3 {
    /**
     * Set only by the constructors; it decides both the cast of payload and the call made.
     */
    public final int operation;
    public final Object payload;
    public final zzez service;
    public final String name;
    public final String origin;

    public MeasurementCommandTask(zzez zzezVar, zzdd zzddVar, String str, String str2) {
        super(zzezVar, true);
        this.operation = 2;
        this.payload = zzddVar;
        this.name = str;
        this.origin = str2;
        Objects.requireNonNull(zzezVar);
        this.service = zzezVar;
    }

    public MeasurementCommandTask(zzez zzezVar, String str, String str2, Bundle bundle) {
        super(zzezVar, true);
        this.operation = 0;
        this.name = str;
        this.origin = str2;
        this.payload = bundle;
        Objects.requireNonNull(zzezVar);
        this.service = zzezVar;
    }

    public MeasurementCommandTask(zzez zzezVar, String str, String str2, zzcm zzcmVar) {
        super(zzezVar, true);
        this.operation = 1;
        this.name = str;
        this.origin = str2;
        this.payload = zzcmVar;
        Objects.requireNonNull(zzezVar);
        this.service = zzezVar;
    }

    @Override
    public final void execute() {
        switch (this.operation) {
            case 0:
                zzcp measurement = this.service.f;
                // Fails fast if the service holds no zzcp yet.
                Preconditions.checkNotNull(measurement);
                measurement.clearConditionalUserProperty(this.name, this.origin, (Bundle) this.payload);
                return;
            case 1:
                zzcp measurement2 = this.service.f;
                Preconditions.checkNotNull(measurement2);
                measurement2.getConditionalUserProperties(this.name, this.origin, (zzcm) this.payload);
                return;
            default:
                zzcp measurement3 = this.service.f;
                Preconditions.checkNotNull(measurement3);
                // Only this call also passes timestamp, a field inherited from Task3.
                measurement3.setCurrentScreenByScionActivityInfo((zzdd) this.payload, this.name, this.origin, this.timestamp);
                return;
        }
    }

    @Override
    public void onFailure() {
        switch (this.operation) {
            case 1:
                ((zzcm) this.payload).T3(null);
                return;
            default:
                return;
        }
    }
}
