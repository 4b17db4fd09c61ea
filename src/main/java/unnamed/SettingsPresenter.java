package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * The settings screen's presenter. It listens to billing: a restore or purchase query gives the
 * pro state, which switches the screen's pro rows, and the loaded offers give the price texts of
 * the purchase card.
 */
public final class SettingsPresenter extends ActivityHolder implements AiTaskCallback {
    public String tag = "SettingsPresenter";

    public SettingsPresenter(ViewRef view) {
        super(view);
    }

    @Override
    public final String getTag() {
        return tag;
    }

    /**
     * The restore request has its answer: a new tap may ask again, and the pro rows follow the
     * state billing reported.
     */
    @Override
    public final void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SettingFragment fragment = (SettingFragment) this.view;
            fragment.hasPendingResult = false;
            if (fragment.binding != null) {
                fragment.updateProSection(isPro);
            }
        });
    }

    /**
     * The offers are known: the purchase card shows their prices.
     */
    @Override
    public final void onProductsLoaded(String productId, ArrayList products) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SettingFragment fragment = (SettingFragment) this.view;
            if (fragment.binding != null && !BillingHelper.getInstance(this.context).isPro()) {
                fragment.setProPriceText(EditorProUtils.getPriceLabels(this.context, ProManager.getInstance().purchaseManager.getBestPurchase()));
            }
        });
    }

    /**
     * A failed connection ends the restore request, so the row can be tapped again.
     */
    @Override
    public final void onBillingResult(BillingResult billingResult, boolean skusReady) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            new Handler(Looper.getMainLooper()).post(() -> ((SettingFragment) this.view).hasPendingResult = false);
        }
    }

    @Override
    public final void destroy() {
        BillingManager.instance.destroyClient(this);
        super.destroy();
    }
}
