package unnamed;

import com.android.billingclient.api.Purchase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine PurchaseCallback2 launches on PurchaseUtils.scope after a purchase query answered
 * false: it reports the subscription to the app's server. It asks Firebase for the app instance id;
 * SubscriptionTokenListener then posts the purchase token, the value and the product's billing data
 * ("subscription/token/"). Nothing here unlocks anything. Read from its caller's arguments
 * (purchase, value narrowed to float, product) and SubscriptionTokenListener, which takes exactly
 * those.
 */
public final class PurchaseSubmitCoroutine implements Function2 {
    public final Purchase purchase;
    public final float value;
    public final ProductData productData;

    public PurchaseSubmitCoroutine(Purchase purchase, float value, ProductData productData, Continuation completion) {
        this.purchase = purchase;
        this.value = value;
        this.productData = productData;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FirebaseAnalytics.getInstance(PurchaseUtils.appContext()).getAppInstanceId()
                .addOnCompleteListener(new SubscriptionTokenListener(this.purchase, this.value, this.productData));
        return kotlin.Unit.INSTANCE;
    }
}
