// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the listener interface PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
