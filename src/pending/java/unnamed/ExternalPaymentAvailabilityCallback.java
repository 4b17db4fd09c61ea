/*
 * Binder callback stub for Play Billing's external-payment availability interface, carrying a
 * listener and a response code.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzan;

public final class ExternalPaymentAvailabilityCallback extends zzan {
    public final ExternalPaymentListener callback;
    public final int responseCode;

    public ExternalPaymentAvailabilityCallback(ExternalPaymentListener callback, int responseCode) {
        // The descriptor string names the interface this stub answers for.
        super("com.android.vending.billing.IInAppBillingIsExternalPaymentAvailableCallback");
        this.callback = callback;
        this.responseCode = responseCode;
    }
}
