// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// a product's details, built by the stand-in client from the id and type asked, with the plain list
// price the stand-in sets per type: a one-time offer for "inapp"; for "subs", one offer per base plan
// a test set for the product (BillingClientImpl.setSubscriptionPlanForTest), else the base plan
// that the store's catalogue holds for it (CATALOGUE: the app's subscriptions as its store console
// would list them), or one monthly base plan "base" for a product the catalogue does not hold.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductDetails {
    /** Base plans by subscription product id; only a test sets them. */
    static final Map<String, List<SubscriptionOfferDetails>> plans = new HashMap<>();

    static final long SUBS_PRICE_MICROS = 4_990_000L;
    static final long INAPP_PRICE_MICROS = 19_990_000L;
    static final String CURRENCY = "USD";
    /** The store's catalogue: product id to its base plan id, billing period and price in micros. */
    static final Map<String, Object[]> CATALOGUE = Map.of(
            "pridavio.photoeditor.yearly", new Object[] {"bp1y", "P1Y", 29_990_000L},
            "pridavio.photoeditor.monthly", new Object[] {"bp1m-withoffer", "P1M", SUBS_PRICE_MICROS},
            "pridavio.photoeditor.weekly", new Object[] {"bp1w-withoffer", "P1W", 3_990_000L});

    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            subscriptionOffers = new ArrayList<>();
            synchronized (plans) {
                List<SubscriptionOfferDetails> set = plans.get(productId);
                if (set != null) {
                    subscriptionOffers.addAll(set);
                }
            }
            if (subscriptionOffers.isEmpty()) {
                Object[] plan = CATALOGUE.getOrDefault(productId, new Object[] {"base", "P1M", SUBS_PRICE_MICROS});
                PricingPhase phase = new PricingPhase((Long) plan[2], (String) plan[1]);
                subscriptionOffers.add(new SubscriptionOfferDetails((String) plan[0], null, "offer-" + productId, Collections.singletonList(phase)));
            }
            oneTimeOffer = null;
        } else {
            subscriptionOffers = null;
            oneTimeOffer = new OneTimePurchaseOfferDetails(INAPP_PRICE_MICROS);
        }
    }

    static String format(long micros) {
        return String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, List<PricingPhase> phases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(new ArrayList<>(phases));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return new ArrayList<>();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return 0;
        }

        public int getRecurrenceMode() {
            return 1;
        }
    }
}
