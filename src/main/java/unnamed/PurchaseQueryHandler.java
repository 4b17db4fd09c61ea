package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects one purchase query of BillingManager2: subscriptions answer with tag 0, one-time
 * purchases with tag 1. When both have answered, the listener gets all purchases found, under the
 * first failing result if either failed. A cleared listener hears nothing.
 */
public final class PurchaseQueryHandler {
    public ArrayList items;
    public BillingManager2 manager;
    public PurchasesResponseListener listener;
    public BillingResult failure;
    public int answered;

    public final synchronized void onResponse(int tag, BillingResult result, List purchases) {
        Logger2.log("BillingManager", "Query purchases " + (tag == 0 ? "subs" : "inapp") + ", responseCode=" + result.getResponseCode());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (failure == null) {
                failure = result;
            }
        } else if (purchases != null) {
            items.addAll(purchases);
        }
        answered |= 1 << tag;
        if (answered != 3) {
            return;
        }
        PurchasesResponseListener target = listener;
        if (target != null) {
            target.onQueryPurchasesResponse(failure != null ? failure : result, items);
        }
    }
}
