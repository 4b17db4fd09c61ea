package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Hears the purchases a billing flow of BillingManager2 updated, after they were acknowledged.
 */
public interface PurchaseResultListener {
    void onPurchaseResult(BillingResult billingResult, List purchases);
}
