// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the listener interface BillingClientStateListener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
