// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the client. It connects at once; product queries answer a ProductDetails for each id asked, with the
// plain price this stand-in sets per product type, or the base plans and offers a test set for a subscription;
// purchase queries answer only the purchases a test set with setPurchasesForTest (none by default),
// so the user is unpaid; a purchase flow answers
// USER_CANCELED through the purchases listener; acknowledge and consume answer OK for a purchase that
// exists and ITEM_NOT_OWNED otherwise. Listeners are called on the main thread, as the library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClientImpl extends BillingClient {

    /** Purchases by product type ("subs" or "inapp"); only a test sets them. */
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClientImpl(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test-only: the purchases that queries of this product type answer from now on. */
    public static synchronized void setPurchasesForTest(String productType, List<Purchase> list) {
        purchases.put(productType, new ArrayList<>(list));
    }

    /** Test-only: forgets every purchase set. */
    public static synchronized void clearPurchasesForTest() {
        purchases.clear();
    }

    /**
     * Test-only: one more base plan of a subscription product, with no offer on it: its id, billing
     * period (e.g. "P1Y") and price. Details queries of the product answer the plans set, in order.
     */
    public static void setSubscriptionPlanForTest(String productId, String basePlanId, String billingPeriod, long priceAmountMicros) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(priceAmountMicros, billingPeriod);
        ProductDetails.SubscriptionOfferDetails plan = new ProductDetails.SubscriptionOfferDetails(basePlanId, null,
                "offer-" + productId + "-" + basePlanId, Collections.singletonList(phase));
        synchronized (ProductDetails.plans) {
            ProductDetails.plans.computeIfAbsent(productId, id -> new ArrayList<>()).add(plan);
        }
    }

    /**
     * Test-only: one more offer on a base plan of a subscription product: its id, and its first
     * billing period at the offer's price before the plan's regular price.
     */
    public static void setSubscriptionOfferForTest(String productId, String basePlanId, String offerId, String billingPeriod,
            long offerPriceAmountMicros, long priceAmountMicros) {
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        phases.add(new ProductDetails.PricingPhase(offerPriceAmountMicros, billingPeriod));
        phases.add(new ProductDetails.PricingPhase(priceAmountMicros, billingPeriod));
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId,
                "offer-" + productId + "-" + basePlanId + "-" + offerId, phases);
        synchronized (ProductDetails.plans) {
            ProductDetails.plans.computeIfAbsent(productId, id -> new ArrayList<>()).add(offer);
        }
    }

    /** Test-only: forgets every base plan set. */
    public static void clearSubscriptionPlansForTest() {
        synchronized (ProductDetails.plans) {
            ProductDetails.plans.clear();
        }
    }

    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = purchases.get(productType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static synchronized Purchase findPurchase(String token) {
        for (List<Purchase> list : purchases.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.DEVELOPER_ERROR, "Unknown feature " + feature);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = purchasesOf(params.productType);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "No product");
        }
        // No store to pay in: the flow ends as if the user backed out, and nothing is bought.
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED, "No store in this build");
        mainHandler.post(() -> listener.onPurchasesUpdated(canceled, null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = findPurchase(params.purchaseToken) != null;
        BillingResult answer = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = findPurchase(params.purchaseToken);
        BillingResult answer;
        if (purchase == null) {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        } else {
            synchronized (BillingClientImpl.class) {
                for (List<Purchase> list : purchases.values()) {
                    list.remove(purchase);
                }
            }
            answer = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }
}
