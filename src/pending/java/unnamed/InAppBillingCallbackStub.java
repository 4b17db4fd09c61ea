/*
 * Carries a weakly held activity and a ResultReceiver, passing a fixed interface descriptor string
 * to zzas. The weak reference lets the activity be collected while this object lives.
 */
package unnamed;

import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzas;

import java.lang.ref.WeakReference;

public final class InAppBillingCallbackStub extends zzas {
    public final WeakReference activityRef;
    public final ResultReceiver receiver;

    public InAppBillingCallbackStub(WeakReference activityRef, ResultReceiver receiver) {
        super("com.android.vending.billing.IInAppBillingServiceCallback");
        this.activityRef = activityRef;
        this.receiver = receiver;
    }
}
