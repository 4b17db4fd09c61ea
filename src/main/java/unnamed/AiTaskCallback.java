package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Listener of BillingManager: the pro state a purchase query left, the purchase beans built for a
 * product, and the billing client's setup or flow result. WeakListenerProxy forwards to it.
 */
public interface AiTaskCallback {
    void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled);

    void onProductsLoaded(String productId, ArrayList products);

    void onBillingResult(BillingResult billingResult, boolean skusReady);
}
