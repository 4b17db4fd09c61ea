/*
 * Binder callback object holding a weak activity reference and a ResultReceiver. It is registered
 * under the alternative-billing-only dialog intent interface descriptor passed to the superclass.
 */
package unnamed;

import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzad;

import java.lang.ref.WeakReference;

public final class AlternativeBillingCallback extends zzad {

    public final WeakReference activityRef;

    public final ResultReceiver resultReceiver;

    public AlternativeBillingCallback(WeakReference weakReference, ResultReceiver resultReceiver) {
        super("com.android.vending.billing.IInAppBillingGetAlternativeBillingOnlyDialogIntentCallback");
        this.activityRef = weakReference;
        this.resultReceiver = resultReceiver;
    }
}
