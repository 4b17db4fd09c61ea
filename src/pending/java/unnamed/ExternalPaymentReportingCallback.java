/*
 * Passes a fixed interface descriptor string to the zzy superclass and keeps a PaymentCallback and
 * an int code; it declares no methods of its own.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzy;

public final class ExternalPaymentReportingCallback extends zzy {
    public final int code;
    public final PaymentCallback paymentCallback;

    public ExternalPaymentReportingCallback(PaymentCallback paymentCallback, int code) {
        super("com.android.vending.billing.IInAppBillingCreateExternalPaymentReportingDetailsCallback");
        this.paymentCallback = paymentCallback;
        this.code = code;
    }
}
