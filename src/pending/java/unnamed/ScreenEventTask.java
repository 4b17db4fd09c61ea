/*
 * A Runnable whose kind picks one of three actions on Google measurement objects. Kind 0 updates
 * or clears the screen record held in service.a. Kind 1 forwards its values to the handler's c1.
 * Any other kind strips the screen keys from a Bundle and sends it on as a "screen_view" entry
 * through X0.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;

import java.util.Objects;

public final class ScreenEventTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object firstValue;
    public final Object secondValue;
    public final long timestamp;
    public final Object target;

    /**
     * Used for kinds 0 and 1. The caller passes the kind.
     */
    public ScreenEventTask(Object target, String payload, String firstValue, Object secondValue, long timestamp, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.timestamp = timestamp;
        this.target = target;
    }

    /**
     * Fixes kind 2 and rejects a null target with a NullPointerException.
     */
    public ScreenEventTask(zzmb target, Bundle payload, zzlu firstValue, zzlu secondValue, long timestamp) {
        this.kind = 2;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.timestamp = timestamp;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String appId = (String) this.firstValue;
                zzjd service = (zzjd) this.target;
                String name = (String) this.payload;
                String currentAppId;
                // With no name, G takes appId and F is cleared only when G was null or already
                // equal to appId. Otherwise both stay unchanged.
                if (name == null) {
                    zzpg engine = service.a;
                    engine.h0().R0();
                    currentAppId = engine.G;
                    if (currentAppId == null || currentAppId.equals(appId)) {
                        engine.G = appId;
                        engine.F = null;
                    }
                    return;
                }
                // With a name, a zzlu is built from secondValue, the name and timestamp. G and F
                // are then overwritten whatever G held before.
                zzlu screen = new zzlu((String) this.secondValue, name, this.timestamp);
                zzpg screenEngine = service.a;
                screenEngine.h0().R0();
                currentAppId = screenEngine.G;
                if (currentAppId != null) {
                    currentAppId.equals(appId);
                }
                screenEngine.G = appId;
                screenEngine.F = screen;
                return;
            case 1:
                zzlj handler = (zzlj) this.target;
                String first = (String) this.payload;
                String second = (String) this.firstValue;
                // Kind 1 passes timestamp, secondValue and both strings straight to c1.
                handler.c1(this.timestamp, this.secondValue, first, second);
                return;
            default:
                // Every kind other than 0 or 1 lands here, so payload must then be a Bundle.
                Bundle bundle = (Bundle) this.payload;
                // Both screen keys are removed from the caller's bundle itself before it is passed
                // to b1.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                zzmb screenService = (zzmb) this.target;
                zzpp utils = ((zzic) screenService.b).i;
                zzic.f(utils);
                Bundle params = utils.b1("screen_view", bundle, null, false);
                // The zzlu pair, timestamp and true are handed to X0 together with the built
                // parameters.
                screenService.X0((zzlu) this.firstValue, (zzlu) this.secondValue, this.timestamp, true, params);
                return;
        }
    }
}
