package unnamed;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Consumes the purchase of the consume page that holds the product, on a connected client. Once
 * the client answers, the page queries the purchases again, which refreshes its list and closes
 * its progress dialog. A product with no purchase in the page's list consumes nothing.
 */
public final class ConsumeTask implements Runnable {
    public final int kind;
    public final BillingManager2 manager;
    public final String productId;
    public final ConsumePurchasesPresenter presenter;

    public ConsumeTask(int kind, BillingManager2 manager, String productId, ConsumePurchasesPresenter presenter) {
        this.kind = kind;
        this.manager = manager;
        this.productId = productId;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        List purchases = presenter.purchases;
        if (purchases == null) {
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getProducts().contains(productId)) {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                manager.billingClient.consumeAsync(params, (result, token) -> {
                    Logger2.log("BillingManager", "Consume " + productId + ", responseCode=" + result.getResponseCode());
                    presenter.restorePurchases();
                });
                return;
            }
        }
    }
}
