package unnamed;

import org.json.JSONObject;

public final class SubscriptionPriceInfo {
    public final String formattedPrice;
    public final String billingPeriod;
    public final String priceCurrencyCode;
    /**
     * The price times 1,000,000, so 4990000 means 4.99.
     */
    public final long priceAmountMicros;

    /**
     * The opt getters turn missing keys into "" or 0 instead of throwing. recurrenceMode and
     * billingCycleCount are read but not kept.
     */
    public SubscriptionPriceInfo(JSONObject jSONObject) {
        this.billingPeriod = jSONObject.optString("billingPeriod");
        this.priceCurrencyCode = jSONObject.optString("priceCurrencyCode");
        this.formattedPrice = jSONObject.optString("formattedPrice");
        this.priceAmountMicros = jSONObject.optLong("priceAmountMicros");
        jSONObject.optInt("recurrenceMode");
        jSONObject.optInt("billingCycleCount");
    }
}
