// Stand-in for Firebase measurement (the delayed trigger registration) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

/** Retries the trigger registration after a delay; the stand-in schedules nothing. */
public final class RetryTask extends zzay {
    public final zzlj scheduler;
    public final zzic service;
    public final int kind;

    public RetryTask(zzlj scheduler, zzic service, int kind) {
        this.scheduler = scheduler;
        this.service = service;
        this.kind = kind;
    }
}
