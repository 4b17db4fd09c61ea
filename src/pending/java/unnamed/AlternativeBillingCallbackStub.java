/*
 * Binder stub registered under the Play Store's alternative-billing-only availability callback
 * descriptor; it only stores the listener and request id passed at construction.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzal;

public final class AlternativeBillingCallbackStub extends zzal {
    public final AvailabilityCallback listener;
    public final int requestId;

    public AlternativeBillingCallbackStub(AvailabilityCallback listener, int requestId) {
        super("com.android.vending.billing.IInAppBillingIsAlternativeBillingOnlyAvailableCallback");
        this.listener = listener;
        this.requestId = requestId;
    }
}
