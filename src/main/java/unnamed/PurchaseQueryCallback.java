package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Hands one purchase query's answer to its PurchaseQueryHandler, tagged 0 for subscriptions and 1
 * for one-time purchases.
 */
public final class PurchaseQueryCallback implements PurchasesResponseListener {
    public final PurchaseQueryHandler handler;
    public final int tag;

    public PurchaseQueryCallback(PurchaseQueryHandler handler, int tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        handler.onResponse(tag, billingResult, purchases);
    }
}
