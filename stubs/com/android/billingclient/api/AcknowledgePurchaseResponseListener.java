// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the listener interface AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
