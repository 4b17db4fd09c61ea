/*
 * Restores a user's purchases through BillingManager2 and shows the result on the
 * consume-purchases page. When the billing client reports a successful setup, the presenter asks
 * the manager for purchases and passes itself as the listener. onQueryPurchasesResponse then
 * stores the list, shows a toast, fills the fragment's adapter, closes its progress dialog and
 * toggles the empty-state text. destroy detaches this presenter from the manager and closes the
 * billing connection.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.bravonex.pridavio.databinding.FragmentConsumePurchesesLayoutBinding;

import java.util.List;

public final class ConsumePurchasesPresenter extends ActivityHolder implements PurchasesResponseListener, BillingClientStateListener
{
    public BillingManager2 billingManager;
    public List purchases;

    public ConsumePurchasesPresenter(final BaseView provider) {
        super(provider);
    }

    @Override
    public void destroy() {
        // Clears the manager's listener, its cached state and the pending query's listener, and
        // ends the client connection, so no billing callback reaches this presenter after it is
        // destroyed.
        super.destroy();
        final BillingManager2 billingManager = this.billingManager;
        billingManager.getClass();
        final int mode = KeyIndexer.DEFAULT_VALUE;
        Logger2.log("BillingManager", "Destroying the manager.");
        billingManager.listener = null;
        billingManager.cachedState = null;
        final BillingClient billingClient = billingManager.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        final PurchaseQueryHandler handler = billingManager.pendingRequest;
        if (handler != null) {
            handler.listener = null;
        }
    }

    @Override
    public String getTag() {
        return "ConsumePurchasesPresenter";
    }

    public void restorePurchases() {
        this.billingManager.queryPurchases(this);
    }

    /**
     * The page lists the purchases once the client is set up.
     */
    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        // Response code 0 is BillingClient's OK code; any other setup result leaves the page
        // unchanged.
        if (billingResult.getResponseCode() == 0) {
            restorePurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResult billingResult, final List list) {
        Logger2.log("ConsumePurchasesPresenter", "responseCode=" + billingResult.getResponseCode() + ", purchases=" + list);
        this.purchases = list;
        // Toasts appear only on OK, but the adapter below is fed the list for every response code,
        // so a failed query still replaces the shown data.
        if (billingResult.getResponseCode() == 0) {
            if (list != null && list.size() > 0) {
                Toast.makeText(this.context, (CharSequence)"Restore successfully", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.context, (CharSequence)"Restore successfully, but you did not purchase any products.", Toast.LENGTH_SHORT).show();
            }
        }
        final ConsumePurchasesFragment consumePurchasesFragment = (ConsumePurchasesFragment)((ConsumePurchasesView) this.view);
        consumePurchasesFragment.purchasesAdapter.setNewData(list);
        final Dialog progressDialog = consumePurchasesFragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        int n2;
        // The empty-state text is shown (0 is VISIBLE) only for a non-null empty list; a null list
        // counts as not empty, so the text is hidden (8 is GONE).
        if (list != null && list.size() <= 0) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        // The binding is reached only after this check, so a response that arrives before or after
        // the fragment's view exists skips only the visibility update.
        if (!consumePurchasesFragment.isViewReady()) {
            return;
        }
        ((FragmentConsumePurchesesLayoutBinding)consumePurchasesFragment.binding).noProductsTextView.setVisibility((n2 != 0) ? 0 : 8);
    }
}
