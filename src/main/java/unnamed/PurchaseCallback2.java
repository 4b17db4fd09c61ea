/*
 * A Function1 called with a Boolean for a purchase. On false it launches a coroutine that submits
 * the purchase, logs two revenue events for products without a trial, and launches another
 * coroutine that loads the product, both on PurchaseUtils.scope. On true it only returns Unit.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import android.os.Bundle;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.billing.ProductData;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseCallback2 implements Function1 {
    public final Purchase purchase;
    public final double price;
    public final ProductData productData;
    public final int sourceType;

    public PurchaseCallback2(Purchase purchase, double price, ProductData productData, int sourceType) {
        this.purchase = purchase;
        this.price = price;
        this.productData = productData;
        this.sourceType = sourceType;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result = ((Boolean) obj).booleanValue();
        if (!result) {
            double value = this.price;
            CoroutineScope counterOptions = PurchaseUtils.scope;
            Purchase purchase = this.purchase;
            ProductData productData = this.productData;
            // The price is narrowed to float for the submit coroutine. Both coroutines are
            // launched without waiting, so their order relative to each other and to the events is
            // not fixed.
            BuildersKt.launch(counterOptions, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSubmitCoroutine(purchase, (float) value, productData, null));
            // Products with a trial log no revenue events.
            if (!productData.getEnableTrial()) {
                Bundle bundle = new Bundle();
                bundle.putDouble("value", value);
                bundle.putString("currency", "USD");
                String orderId = purchase.getOrderId();
                // An empty or null order id is stored as null.
                bundle.putString("transaction_id", TextUtils.isEmpty(orderId) ? null : orderId);
                // Both events share one bundle, with the currency always recorded as USD.
                Analytics.logEvent(PurchaseUtils.appContext(), "SUBSCRIPTION_TOTAL_3", bundle, true);
                Analytics.logEvent(PurchaseUtils.appContext(), "SUBSCRIPTION_TOTAL_4", bundle, true);
            }
            BuildersKt.launch(counterOptions, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductCoroutine(this.sourceType, productData, purchase, null));
        }
        return UnitObject.instance;
    }
}
