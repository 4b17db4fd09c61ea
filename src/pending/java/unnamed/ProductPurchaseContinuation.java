/*
 * Saved state of a suspending purchase step. The fields hold the values kept between suspensions,
 * and label records where the step resumes. When resumed, invokeSuspend stores the result and
 * re-enters PurchaseRequestHelper.buildPurchaseJson with this object as its continuation.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

import java.io.IOException;

import org.json.JSONException;

public final class ProductPurchaseContinuation extends InterceptedContinuation {
    public Context context;
    public String productId;
    public ProductData productData;
    public String extraParam;
    public PurchaseInfo purchaseInfo;
    public Object result;

    public int label;

    public ProductPurchaseContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // unnamed.InterceptedContinuation
    public final Object invokeSuspend(Object obj) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException, JSONException {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, while the other bits of label keep
        // the resume point.
        this.label |= Integer.MIN_VALUE;
        // Passes null for every value argument; only this continuation carries the saved fields
        // into the call.
        return PurchaseRequestHelper.buildPurchaseJson(null, null, null, null, this);
    }
}
