// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the listener interface ConsumeResponseListener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
