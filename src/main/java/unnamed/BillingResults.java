// Stand-in for Play Billing internals that MultiTypeHolder's billing-override case names; nothing in the app creates that case.
package unnamed;

import com.android.billingclient.api.BillingResult;

/** Fixed billing results (response code 6: ERROR). */
public final class BillingResults {
    public static final BillingResult OVERRIDE_SERVICE_ERROR =
            BillingResult.newBuilder().setResponseCode(6).setDebugMessage("Billing override service call failed.").build();
}
