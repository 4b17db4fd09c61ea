/*
 * Callback object for the billing test companion's override service; the super call sets its AIDL
 * interface descriptor, and listener keeps the given zzp.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class BillingOverrideCallback extends zzbb {
    public final zzp listener;

    public BillingOverrideCallback(zzp listener) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.listener = listener;
    }
}
