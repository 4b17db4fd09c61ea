/*
 * Holds one purchasable product for display and checkout: ids, offer and base plan, original and
 * discounted prices as text and in micros, and derived average prices. Callers fill it through the
 * setters. The query methods classify it by fixed product ids and by the discount type code.
 * Free-trial and new-user checks also depend on the shared PromotionConfigHolder state.
 */
package com.bravonex.pridavio.data.itembean.billing;

import android.text.TextUtils;

import unnamed.PromotionConfigHolder;

public class ProPurchaseBean {

    private String mProductId;
    private String mProductType;
    private String mOfferId;
    private String mBasePlanId;
    private String mOriginalProductId;
    private String mOriginalPriceString;
    /**
     * Amounts are in micros, millionths of a currency unit, and getDiscountPercent compares them.
     */
    private long mOriginalPriceAmountMicros;

    private String mCurrencyCode;

    private String mDiscoutntPriceString;
    private long mDiscountPriceAmountMicros;
    /**
     * Per the query methods, 1 is a new-user discount, 2 a holiday discount and 3 a free trial.
     */
    private int mDiscountType;

    private String mAverageWeeklyPrice;

    private String mAverageWeeklyPrice2;

    /**
     * Starts as "" while the other strings start as null, so callers can show it without a null
     * check.
     */
    private String mAverageMonthlyPrice = "";
    private String mFreeTryDes;
    private String mBasicBillingPeriod;

    public ProPurchaseBean(String productType, String productId) {
        mProductType = productType;
        mProductId = productId;
    }

    public ProPurchaseBean(String productType, String productId, String basicPrice) {
        mProductType = productType;
        mProductId = productId;
        mOriginalPriceString = basicPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getProductType() {
        return mProductType;
    }

    public void setProductType(String productType) {
        mProductType = productType;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public void setOfferId(String offerId) {
        mOfferId = offerId;
    }

    public String getBasePlanId() {
        return mBasePlanId;
    }

    public void setBasePlanId(String basePlanId) {
        mBasePlanId = basePlanId;
    }

    public String getOriginalProductId() {
        return mOriginalProductId;
    }

    public void setOriginalProductId(String originalId) {
        mOriginalProductId = originalId;
    }

    public void setOriginalPriceString(String price) {
        mOriginalPriceString = price;
    }

    public String getOriginalPriceString() {
        return mOriginalPriceString;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public String getDiscoutntPriceString() {
        return mDiscoutntPriceString;
    }

    public void setDiscoutntPriceString(String discoutntPrice) {
        mDiscoutntPriceString = discoutntPrice;
    }

    public String getAverageWeeklyPrice() {
        return mAverageWeeklyPrice;
    }

    public void setAverageWeeklyPrice(String price) {
        mAverageWeeklyPrice = price;
    }

    public String getAverageWeeklyPrice2() {
        return mAverageWeeklyPrice2;
    }

    public void setAverageWeeklyPrice2(String price) {
        mAverageWeeklyPrice2 = price;
    }

    public String getFreeTryDes() {
        return mFreeTryDes;
    }

    public void setFreeTryDes(String freeTryDes) {
        mFreeTryDes = freeTryDes;
    }

    public String getBasicBillingPeriod() {
        return mBasicBillingPeriod;
    }

    public void setBasicBillingPeriod(String basicBillingPeriod) {
        mBasicBillingPeriod = basicBillingPeriod;
    }

    public long getDiscountPriceAmountMicros() {
        return mDiscountPriceAmountMicros;
    }

    public void setDiscountPriceAmountMicros(long discountPriceAmountMicros) {
        mDiscountPriceAmountMicros = discountPriceAmountMicros;
    }

    public long getOriginalPriceAmountMicros() {
        return mOriginalPriceAmountMicros;
    }

    public void setOriginalPriceAmountMicros(long originalPriceAmountMicros) {
        mOriginalPriceAmountMicros = originalPriceAmountMicros;
    }

    public void setDiscountType(int storeDiscountType) {
        mDiscountType = storeDiscountType;
    }

    public int getDiscountType() {
        return mDiscountType;
    }

    public void setAverageMonthlyPrice(String monthlyPriceString) {
        mAverageMonthlyPrice = monthlyPriceString;
    }

    public String getAverageMonthlyPrice() {
        return mAverageMonthlyPrice;
    }

    public boolean isYearlyProduct() {
        // TextUtils.equals handles a null product id and simply returns false.
        return TextUtils.equals(mProductId, "pridavio.photoeditor.yearly");
    }

    public boolean isWeeklyProduct() {
        return TextUtils.equals(mProductId, "pridavio.photoeditor.weekly");
    }

    public boolean isMonthlyProduct() {
        return TextUtils.equals(mProductId, "pridavio.photoeditor.monthly");
    }

    public boolean isHolidayDiscount() {
        return mDiscountType == 2;
    }

    /**
     * Every condition must hold: type 3, a trial description that is neither empty nor "0", an
     * original price text, and a promotion that has not ended.
     */
    public boolean isCanFreeTry() {
        // 免费试用属于优惠类型
        return mDiscountType == 3 && !TextUtils.isEmpty(mFreeTryDes) && !TextUtils.isEmpty(mOriginalPriceString)
                && !"0".equals(mFreeTryDes) && !PromotionConfigHolder.isPromotionEnded();
    }

    /**
     * Rounds half up. For example, original 4,990,000 and discount 2,990,000 give 2,000,000 × 100
     * / 4,990,000 ≈ 40.08, then +0.5 truncates to 40, returning "40%". A discount left at 0 yields
     * "100%".
     */
    public String getDiscountPercent() {
        // Zero original micros would divide by zero, so "-%" is returned instead.
        if (mOriginalPriceAmountMicros == 0) {
            return "-%";
        } else {
            double rawDiscountValue = (mOriginalPriceAmountMicros - mDiscountPriceAmountMicros) * 100f / mOriginalPriceAmountMicros;
            long roundedDiscountValue = (long) (rawDiscountValue + 0.5);
            return roundedDiscountValue + "%";
        }
    }

    public boolean isNewUserDiscount() {
        // Returns false once the promotion has ended, even when the type code is 1.
        return mDiscountType == 1 && !PromotionConfigHolder.isPromotionEnded();
    }
}
