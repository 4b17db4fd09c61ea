package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.Locale;

/**
 * The user's pro state, as the last purchase query left it (BillingManager.updatePurchases). It is
 * kept in the "iab" store: "SubscribePro" and the purchase type under "SubscribeProType". Nothing
 * but a purchase the billing client reports sets it.
 */
public final class BillingHelper {
    public static volatile BillingHelper instance;

    public final Context appContext;
    public final String regionCode;
    /** The last purchased product's purchase, set by BillingManager.savePurchaseToken. */
    public Purchase purchaseInfo;

    private BillingHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.regionCode = Locale.getDefault().getCountry();
    }

    public static BillingHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingHelper.class) {
                if (instance == null) {
                    instance = new BillingHelper(context);
                }
            }
        }
        return instance;
    }

    public static void setPurchaseType(String type) {
        AppUtils.getIabStore().edit().putString("SubscribeProType", type).apply();
    }

    public final void setProState(boolean isPro) {
        AppUtils.getIabStore().edit().putBoolean("SubscribePro", isPro).apply();
    }

    /**
     * Whether a feature (its unlock type, level and key) may be used: only by a pro user; no
     * feature is unlocked otherwise.
     */
    public final boolean isUnlockedFeature(int unlockType, int level, String key) {
        return isPro();
    }

    public final boolean isPro() {
        return AppUtils.getIabStore().getBoolean("SubscribePro", false);
    }

    /**
     * The token of the last purchase billing reported; empty without one.
     */
    public final String getPurchaseToken() {
        Purchase purchase = this.purchaseInfo;
        return purchase != null && purchase.getPurchaseToken() != null ? purchase.getPurchaseToken() : "";
    }

    /**
     * Expired unless billing reported a purchase that is in the purchased state.
     */
    public final boolean isExpired() {
        Purchase purchase = this.purchaseInfo;
        return purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED;
    }

    /**
     * A licence tester's purchase carries no order id.
     */
    public static boolean isTestAccount() {
        BillingHelper helper = instance;
        return helper != null && helper.purchaseInfo != null && TextUtils.isEmpty(helper.purchaseInfo.getOrderId());
    }

    /**
     * Whether an item may be used: free items (unlock type 0) always, everything once pro, and an
     * ad item (type 1) for validDays days after its reward ad was watched (RewardAdsHelper records
     * the time under "UnlockTimeMillis_" + unlockId). Pro items (type 2) need pro.
     */
    public final boolean isUnlocked(int unlockType, int validDays, String unlockId) {
        if (unlockType == 0 || isPro()) {
            return true;
        }
        if (unlockType != 1) {
            return false;
        }
        long unlockTime = Preferences.getLong("UnlockTimeMillis_" + unlockId, 0L);
        return unlockTime > 0L && System.currentTimeMillis() - unlockTime < validDays * 86400000L;
    }
}
