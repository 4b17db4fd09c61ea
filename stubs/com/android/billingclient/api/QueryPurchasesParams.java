// Stand-in for Play Billing (com.android.billingclient:billing, v6 API; not served by the registry):
// the product type a purchase query asks for.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("productType must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
