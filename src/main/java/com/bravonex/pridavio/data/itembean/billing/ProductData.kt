/*
 * Holds one billing offer's ids, prices and periods as strings, with amounts in micros. fromBean
 * builds it from a ProPurchaseBean, turning each null text field into an empty string.
 */
package com.bravonex.pridavio.data.itembean.billing


data class ProductData(
    val productType: String,
    val basePlanTag: String,
    val offerTag: String,
    val basePlanId: String,
    val offerId: String,
    val freeTrialDays: Int,
    val promotionPrice: String,
    val promotionPriceAmountMicros: Long,
    val promotionPeriod: String,
    val basicPrice: String,
    val basicPriceAmountMicros: Long,
    val basicBillingPeriod: String,
    val priceCurrencyCode: String,
    val offerToken: String
) {

    companion object {

        @JvmStatic
        fun fromBean(proPurchaseBean: ProPurchaseBean) = ProductData(
            productType = proPurchaseBean.productType ?: "",
            basePlanTag = "",
            offerTag = "",
            basePlanId = proPurchaseBean.basePlanId ?: "",
            offerId = proPurchaseBean.offerId ?: "",
            freeTrialDays = if (!proPurchaseBean.freeTryDes.isNullOrBlank()) 1 else 0,
            promotionPrice = proPurchaseBean.discoutntPriceString ?: "",
            promotionPriceAmountMicros = proPurchaseBean.discountPriceAmountMicros,
            promotionPeriod = "",
            basicPrice = proPurchaseBean.originalPriceString ?: "",
            basicPriceAmountMicros = proPurchaseBean.originalPriceAmountMicros,
            basicBillingPeriod = proPurchaseBean.basicBillingPeriod ?: "",
            priceCurrencyCode = proPurchaseBean.currencyCode ?: "",
            offerToken = ""
        )
    }

    /**
     * Any positive value counts as a trial, so the 1 set by fromBean turns this on.
     */
    val enableTrial: Boolean
        get() = freeTrialDays > 0

}
