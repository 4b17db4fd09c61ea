package unnamed;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the details of the given products of one type ("subs" or "inapp") on a connected client.
 * The answer goes through TypedHolder2.dispatchResults, which caches each product in the manager
 * and posts the list to the listener on the main thread.
 */
public final class PurchaseQueryTask implements Runnable {
    public final BillingManager2 manager;
    public final List productIds;
    public final String productType;
    public final ProductDetailsResponseListener listener;
    public final int kind;

    public PurchaseQueryTask(BillingManager2 manager, List productIds, String productType, ProductDetailsResponseListener listener, int kind) {
        this.manager = manager;
        this.productIds = productIds;
        this.productType = productType;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList products = new ArrayList();
        for (Object productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId((String) productId).setProductType(productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        TypedHolder2 dispatcher = new TypedHolder2(kind, listener, manager, false);
        manager.billingClient.queryProductDetailsAsync(params, (result, list) -> dispatcher.dispatchResults(result, list));
    }
}
