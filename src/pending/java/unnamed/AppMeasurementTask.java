/*
 * A Task3 that makes one measurement API request, chosen by kind, and hands it the stored
 * callback. Kinds 0 to 4 ask for the GMP app id, the cached app instance id, a generated event id,
 * the current screen name and the current screen class; any other kind asks for the app instance
 * id. On failure every kind calls T3 on the callback with null. Both constructors store the same
 * callback and service and pass the service and true to Task3.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class AppMeasurementTask extends Task3 {
    public final int kind;
    public final zzcm callback;
    public final zzez service;

    public AppMeasurementTask(zzez service, zzcm callback, int kind, boolean flag) {
        super(service, true);
        this.kind = kind;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                // Reads f from the service at execute time, not at construction, so a later
                // assignment is seen; Preconditions.checkNotNull throws NullPointerException if it
                // is still null.
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.getGmpAppId(this.callback);
                return;
            }
            case 1: {
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.getCachedAppInstanceId(this.callback);
                return;
            }
            case 2: {
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.generateEventId(this.callback);
                return;
            }
            case 3: {
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.getCurrentScreenName(this.callback);
                return;
            }
            case 4: {
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.getCurrentScreenClass(this.callback);
                return;
            }
            // Kind 5, and any kind outside 0 to 4, requests the app instance id.
            default: {
                zzcp api = this.service.f;
                Preconditions.checkNotNull(api);
                api.getAppInstanceId(this.callback);
                return;
            }
        }
    }

    @Override
    public final void onFailure() {
        // Every branch has the same body, so failure handling does not depend on kind.
        switch (this.kind) {
            case 0:
                this.callback.T3(null);
                return;
            case 1:
                this.callback.T3(null);
                return;
            case 2:
                this.callback.T3(null);
                return;
            case 3:
                this.callback.T3(null);
                return;
            case 4:
                this.callback.T3(null);
                return;
            default:
                this.callback.T3(null);
                return;
        }
    }

    /**
     * Every branch stores the same two fields; requireNonNull makes a null service throw
     * NullPointerException here rather than later in execute.
     */
    public AppMeasurementTask(zzez service, zzcm callback, int kind) {
        super(service, true);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = callback;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 2:
                this.callback = callback;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            case 5:
                this.callback = callback;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.callback = callback;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }
}
