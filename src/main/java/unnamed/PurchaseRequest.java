package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * A purchase the pro page asked for before the product's details were cached: once they arrive,
 * the flow is launched with the offer of the chosen base plan, and the purchase result goes to
 * the selection state. A product missing from the answer launches nothing.
 */
public final class PurchaseRequest implements ProductDetailsResponseListener {
    public final BillingManager2 manager;
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final Activity activity;
    public final String accountId;
    public final ChipSelectionSubscriber selectionState;

    public PurchaseRequest(BillingManager2 manager, String productId, String basePlanId, String offerId, Activity activity, String accountId, ChipSelectionSubscriber selectionState) {
        this.manager = manager;
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.activity = activity;
        this.accountId = accountId;
        this.selectionState = selectionState;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        ProductDetails details = manager.getCachedRequest(productId);
        if (details == null) {
            Logger2.log("BillingManager", "No details for " + productId + ", responseCode=" + billingResult.getResponseCode());
            return;
        }
        String offerToken = BillingManager2.findExtra(details, basePlanId, offerId);
        manager.listener = selectionState;
        manager.executeWhenReady(() -> manager.launchPurchaseFlow(activity, details, offerToken, "", accountId));
    }
}
