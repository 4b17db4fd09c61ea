package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The setup listener BillingManager.refreshPurchases leaves on the client: the target hears the
 * setup result, with the restore flag of the refresh.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager billingManager;
    public final AiTaskCallback target;
    public final boolean isRestore;

    public BillingSetupListener(BillingManager billingManager, AiTaskCallback target, boolean isRestore) {
        this.billingManager = billingManager;
        this.target = target;
        this.isRestore = isRestore;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        target.onBillingResult(billingResult, isRestore);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
