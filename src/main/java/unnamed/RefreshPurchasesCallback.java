/*
 * Keeps the flags of one purchase query until billing answers, then passes the purchases found,
 * those flags and the target on to BillingManager.updatePurchases.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Answer of BillingManager.refreshPurchases: the purchases found set the pro state through
 * BillingManager.updatePurchases, and the target hears the result.
 */
public final class RefreshPurchasesCallback implements PurchasesResponseListener {
    public final BillingManager billingManager;
    public final boolean isRestore;
    public final AiTaskCallback target;
    public final boolean autoCreate;
    public final boolean isNewUser;

    public RefreshPurchasesCallback(BillingManager billingManager, boolean isRestore, AiTaskCallback target, boolean autoCreate, boolean isNewUser) {
        this.billingManager = billingManager;
        this.isRestore = isRestore;
        this.target = target;
        this.autoCreate = autoCreate;
        this.isNewUser = isNewUser;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // billingResult is not read, so the list goes on as given. isNewUser is passed before
        // autoCreate, the reverse of the constructor's order, and false is the sixth argument.
        BillingManager.updatePurchases(billingManager, purchases, isRestore, isNewUser, autoCreate, false, target);
    }
}
