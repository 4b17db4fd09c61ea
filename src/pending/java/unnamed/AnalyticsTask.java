/*
 * Runs one measurement call for a stored string, chosen by kind. Kind 0 records it as the
 * install_referrer user property, 1 begins ad unit exposure for it, and any other kind ends it.
 * Each call goes to the service's zzcp client after a Preconditions.h check and passes the
 * timestamp or elapsedRealtime values, which this class reads but does not declare.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class AnalyticsTask extends Task3 {
    public final int kind;
    public final String name;
    public final zzez service;


    /**
     * The client goes to the superclass with true before the null check below runs.
     */
    public AnalyticsTask(zzez client, String value, int kind) {
        super(client, true);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.name = value;
                Objects.requireNonNull(client);
                this.service = client;
                break;
            default:
                this.name = value;
                Objects.requireNonNull(client);
                this.service = client;
        }
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                zzcp propertyClient = this.service.f;
                Preconditions.h(propertyClient);

                String referrer = this.name;
                // The property is set with a null first argument, the referrer wrapped in an
                // ObjectWrapper, and false as the flag.
                propertyClient.setUserProperty((String) null, "install_referrer",
                        new ObjectWrapper(referrer), false, timestamp);
                return;
            case 1:
                zzcp beginClient =  this.service.f;
                Preconditions.h(beginClient);

                String beginAdUnitId = this.name;
                beginClient.beginAdUnitExposure(beginAdUnitId, elapsedRealtime);
                return;
            default:
                zzcp endClient =  this.service.f;
                Preconditions.h(endClient);

                String endAdUnitId = this.name;
                endClient.endAdUnitExposure(endAdUnitId, elapsedRealtime);
        }
    }
}
