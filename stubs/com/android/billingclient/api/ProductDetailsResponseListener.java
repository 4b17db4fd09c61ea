// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the listener interface ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
