/*
 * Keeps one billing client (a BillingManager2 holding a Play Billing BillingClient) for each
 * caller and runs purchase queries through it, then turns the results into the app's pro state and
 * ProPurchaseBean price entries. getOrCreateClient wraps a caller in a WeakListenerProxy and
 * stores a client for it in clientCache. Each query method looks that client up again, returns
 * early if none is found, and otherwise queues a PurchaseQueryTask or a purchase refresh on it.
 * updatePurchases and savePurchaseToken write the outcome to BillingHelper and to stored
 * preferences, while findDiscountedPurchase and buildProPurchaseBean work only on the beans and
 * product details they are given. destroyClient removes a caller's clients and ends their
 * connections.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Used through the shared instance, so every method reaches the same clientCache map.
 */
public final class BillingManager {
    public static final BillingManager instance = new BillingManager();

    /**
     * Maps each WeakListenerProxy to its BillingManager2 in primary. Every read and write of that
     * map, here and in destroyClient, happens inside synchronized(secondary).
     */
    public final ServiceState clientCache = new ServiceState(7);

    /**
     * Returns the proxy already registered for callback. A key matches if it equals the callback
     * or if the listener it resolves to equals the callback, so the raw object and its proxy both
     * find the same entry. Otherwise it builds a new proxy and stores a fresh BillingManager2 for
     * it only if that proxy resolves to a listener; a proxy that resolves to nothing is returned
     * with no client stored.
     */
    public final WeakListenerProxy getOrCreateClient(AiTaskCallback callback) {
        ServiceState clientHelper = this.clientCache;
        synchronized (clientHelper.secondary) {
            Iterator iterator = ((Map) clientHelper.primary).entrySet().iterator();
            WeakListenerProxy key;
            // Linear scan: the loop exits with key set to the match, or with key null once the
            // entries run out.
            do {
                if (!iterator.hasNext()) {
                    key = null;
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                key = (WeakListenerProxy) entry.getKey();
            } while (!java.util.Objects.equals(key, callback) &&
                    !java.util.Objects.equals(key.resolveListener(), callback));

            if (key != null) {
                return key;
            } else {
                Object ref;
                // An incoming proxy is copied field by field rather than reused, so the stored key
                // is a separate object from the caller's.
                if (callback instanceof WeakListenerProxy) {
                    WeakListenerProxy existing = (WeakListenerProxy) callback;
                    ref = new WeakListenerProxy(existing.listenerRef, existing.listener);
                } else if (!(callback instanceof Activity) && !(callback instanceof Fragment) &&
                        !(callback instanceof View) && !(callback instanceof ActivityHolder)) {
                    // Plain listeners go in the strong listener slot, with no weak reference.
                    ref = new WeakListenerProxy(null, callback);
                } else {
                    // UI owners are only held weakly
                    ref = new WeakListenerProxy(new WeakReference(callback), null);
                }
                WeakListenerProxy wrapper = (WeakListenerProxy) ref;
                // Checked before storing, so a proxy that yields no listener never gets a
                // BillingManager2 created for it.
                boolean hasListener = wrapper.resolveListener() != null;
                if (!hasListener) {
                    return wrapper;
                }
                ((Map) clientHelper.primary).put(wrapper, new BillingManager2(AppApplication.getAppContext()));
                return wrapper;
            }
        }
    }


    /**
     * Queues two queries on the caller's client. The subscription query goes first, through
     * querySubscriptions, which does its own lookup with the same callback. Then an "inapp" query
     * for the single lifetime product is queued, and its answer goes to ResourceManager.
     */
    public final void queryLifetimePurchases(ProPresenter callback) {
        WeakListenerProxy target = getOrCreateClient(callback);
        BillingManager2 manager = clientCache.findCachedValue(target);
        // Without a cached client nothing is queued, not even the subscription query below.
        if (manager == null) return;

        querySubscriptions(callback);

        List skuList = Arrays.asList(new String[]{"pridavio.photoeditor.lifetime"});
        ResourceManager responseListener = new ResourceManager(this, target);
        manager.executeWhenReady(new PurchaseQueryTask(manager, skuList, "inapp", responseListener, 0));
    }


    /**
     * Queues one "subs" query for the yearly, monthly and weekly ids; StorageConfigManager
     * receives the answer for the caller's proxy.
     */
    public final void querySubscriptions(AiTaskCallback listener) {
        WeakListenerProxy target = getOrCreateClient(listener);
        BillingManager2 client = clientCache.findCachedValue(target);
        if (client == null) return;
        List<String> skuList = Arrays.asList("pridavio.photoeditor.yearly", "pridavio.photoeditor.monthly", "pridavio.photoeditor.weekly");
        StorageConfigManager responseListener = new StorageConfigManager(target);
        client.executeWhenReady(new PurchaseQueryTask(client, skuList,
                "subs", responseListener, 0));
    }

    /**
     * Turns a purchase list into the pro state. The first product found in the order yearly,
     * monthly, weekly, lifetime wins: pro is set true, the matching type string is stored, and
     * callback is told that product id. With a null list, or none of the four products present,
     * pro is set false, the type becomes "none", and callback gets an empty id. isExtra2, isExtra3
     * and isExtra4 reach onProStateChanged unchanged. Example: a list holding both weekly and
     * lifetime purchases reports "pridavio.photoeditor.weekly".
     */
    public static void updatePurchases(final BillingManager billingManager,
                                        final List<Purchase> purchases,
                                        final boolean isExtra1,
                                        final boolean isExtra2,
                                        final boolean isExtra3,
                                        final boolean isExtra4,
                                        final AiTaskCallback callback) {
        if (purchases != null) {
            Map<String, Purchase> purchaseMap = KeyIndexer.indexByKeys(purchases);
            // Tokens are saved for any non-null list before the product checks run, so the stored
            // token can change even on the not-pro path.
            savePurchaseToken(purchases);
            Purchase yearlyPurchase = purchaseMap.get("pridavio.photoeditor.yearly");
            Purchase monthlyPurchase = purchaseMap.get("pridavio.photoeditor.monthly");
            Purchase weeklyPurchase = purchaseMap.get("pridavio.photoeditor.weekly");
            Purchase lifetime = purchaseMap.get("pridavio.photoeditor.lifetime");

            if (yearlyPurchase != null) {
                // The restore toast appears only when isExtra1 and isExtra3 are both true, and it
                // never appears on the not-pro paths.
                showRestoreToast(isExtra1, isExtra3);
                BillingHelper.getInstance(AppApplication.getAppContext()).setProState(true);
                BillingHelper.getInstance(AppApplication.getAppContext());
                BillingHelper.setPurchaseType("yearly");
                callback.onProStateChanged("pridavio.photoeditor.yearly", isExtra2, true, isExtra3, isExtra4);
                return;
            } else if (monthlyPurchase != null) {
                showRestoreToast(isExtra1, isExtra3);
                BillingHelper.getInstance(AppApplication.getAppContext()).setProState(true);
                BillingHelper.getInstance(AppApplication.getAppContext());
                BillingHelper.setPurchaseType("monthly");
                callback.onProStateChanged("pridavio.photoeditor.monthly", isExtra2, true, isExtra3, isExtra4);
                return;
            } else if (weeklyPurchase != null) {
                showRestoreToast(isExtra1, isExtra3);
                BillingHelper.getInstance(AppApplication.getAppContext()).setProState(true);
                BillingHelper.getInstance(AppApplication.getAppContext());
                BillingHelper.setPurchaseType("weekly");
                callback.onProStateChanged("pridavio.photoeditor.weekly", isExtra2, true, isExtra3, isExtra4);
                return;
            } else if (lifetime != null) {
                showRestoreToast(isExtra1, isExtra3);
                BillingHelper.getInstance(AppApplication.getAppContext()).setProState(true);
                BillingHelper.getInstance(AppApplication.getAppContext());
                // The stored type uses the casing "lifeTime", which differs from the product id.
                BillingHelper.setPurchaseType("lifeTime");
                callback.onProStateChanged("pridavio.photoeditor.lifetime", isExtra2, true, isExtra3, isExtra4);
                return;
            }
            // Reached when the list is non-null but holds none of the four products; the outcome
            // is the same as in the null branch.
            BillingHelper.getInstance(AppApplication.getAppContext()).setProState(false);
            BillingHelper.getInstance(AppApplication.getAppContext());
            BillingHelper.setPurchaseType("none");
            callback.onProStateChanged("", isExtra2, false, isExtra3, isExtra4);
        } else {
            BillingHelper.getInstance(AppApplication.getAppContext()).setProState(false);
            BillingHelper.getInstance(AppApplication.getAppContext());
            BillingHelper.setPurchaseType("none");
            callback.onProStateChanged("", isExtra2, false, isExtra3, isExtra4);
        }
    }

    /**
     * For each of the first four PRODUCT_IDS entries whose purchase is present with purchase state
     * 1, stores that purchase in BillingHelper.purchaseInfo and writes its token under
     * "purchase_token_all". All matches write the same key, so the last match in array order is
     * the one that remains. The array needs at least four ids, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void savePurchaseToken(List<Purchase> list) {
        Map map = KeyIndexer.indexByKeys(list);
        String[] skuList = ClassIds.PRODUCT_IDS;

        for (int i = 0; i < 4; ++i) {
            String id = skuList[i];
            Purchase purchase = (Purchase) map.get(id);
            if (purchase != null && purchase.getPurchaseState() == 1) {
                BillingHelper.getInstance(AppApplication.getAppContext()).purchaseInfo = purchase;
                String token = purchase.getPurchaseToken();
                AppUtils.getIabStore().edit().putString("purchase_token_all", token).apply();
            }
        }

    }

    /**
     * Both flags must be true; the toast text comes from R.string.restore_success.
     */
    public static void showRestoreToast(boolean isRestore, boolean showToast) {
        if (isRestore && showToast) {
            CommonUtils.showCenterToast(Toast.LENGTH_SHORT, AppApplication.getAppContext().getString(R.string.restore_success));
        }

    }

    /**
     * Returns the first purchase, in list order, whose offer id equals the discount offer id set
     * for its product, after marking it with discount type 2. It returns null when there is no
     * bean, when a debug build gets a non-release bean, when the version gate or the time window
     * fails, or when no offer matches. purchases must be non-null once every gate passes, because
     * it is then iterated.
     */
    public static ProPurchaseBean findDiscountedPurchase(final List<ProPurchaseBean> purchases,
                                                        final ProDiscountBean  discountBean) {
        ProPurchaseBean result = null;

        // The do/while(false) lets each failed gate break straight to the null return.
        do {
            if (discountBean != null && (discountBean.mIsRelease || !ObjectsUtil.isDebug)) {
                // A mMinVersionCode that does not parse as an int skips the version gate. Example:
                // "130" stops the discount because 122 < 130, while "100" lets it through.
                Integer minVersionCode = StringsKt.toIntOrNull(discountBean.mMinVersionCode);
                if (minVersionCode != null) {
                    int currentVersionCode = 122;
                    int requiredVersionCode = minVersionCode.intValue();
                    if (currentVersionCode < requiredVersionCode) {
                        break;
                    }
                }

                String discountOfferId = discountBean.mDiscountOfferId;
                String monthDiscountOfferId = discountBean.mMonthDiscountOfferId;
                String weekDiscountOfferId = discountBean.mWeekDiscountOfferId;
                // If all three offer ids are empty, no purchase could match, so the loop is
                // skipped.
                if (TextUtils.isEmpty(discountOfferId) && TextUtils.isEmpty(monthDiscountOfferId) && TextUtils.isEmpty(weekDiscountOfferId)) {
                    break;
                }

                // The window is open at both ends. With mStartTime 1000 and mEndTime 2000, only
                // now values from 1001 to 1999 pass.
                long now = System.currentTimeMillis();
                if (now <= discountBean.mStartTime || now >= discountBean.mEndTime) {
                    break;
                }

                for (ProPurchaseBean purchase : purchases) {
                    String productId = purchase.getProductId();
                    String offerId = purchase.getOfferId();
                    // Purchases without an offer id are skipped, so an empty discount id can never
                    // match.
                    if (TextUtils.isEmpty(offerId)) {
                        continue;
                    }
                    // Only the three subscription products can be returned; any other product id
                    // falls through.
                    if (TextUtils.equals(productId, "pridavio.photoeditor.yearly")) {
                        if (TextUtils.equals(discountOfferId, offerId)) {
                            purchase.setDiscountType(2);
                            return purchase;
                        }
                    } else if (TextUtils.equals(productId, "pridavio.photoeditor.monthly")) {
                        if (TextUtils.equals(monthDiscountOfferId, offerId)) {
                            purchase.setDiscountType(2);
                            return purchase;
                        }
                    } else if (TextUtils.equals(productId, "pridavio.photoeditor.weekly")) {
                        if (TextUtils.equals(weekDiscountOfferId, offerId)) {
                            purchase.setDiscountType(2);
                            return purchase;
                        }
                    }
                }
                break;
            }

        } while (false);

        return result;
    }

    /**
     * Builds a subscription ProPurchaseBean from one offer. The last pricing phase supplies the
     * original price, currency and basic billing period, and the first phase supplies the discount
     * price. It returns null for an empty phase list and for any exception, including a pricing
     * list that is not an ArrayList.
     */
    public static ProPurchaseBean buildProPurchaseBean(ProductDetails.SubscriptionOfferDetails offerDetails, String productId) {
        ProPurchaseBean result = null;
        try {
            ArrayList pricingPhases = (ArrayList) offerDetails.getPricingPhases().getPricingPhaseList();

            if (pricingPhases == null || pricingPhases.isEmpty()) {
                return null;
            }
            // the last phase carries the regular price
            ProductDetails.PricingPhase priceInfo = (ProductDetails.PricingPhase) pricingPhases.get(pricingPhases.size() - 1);
            String priceString = priceInfo.getFormattedPrice();
            String currencyCode = priceInfo.getPriceCurrencyCode();
            result = new ProPurchaseBean("subs", productId);
            long originalPriceAmountMicros = priceInfo.getPriceAmountMicros();

            // For the yearly plan, phase 0 gives the discount figures. Example: phases [free P3D,
            // then a priced yearly phase] give trial "3", discount type 3, a discount of 0 micros,
            // and the original price from the last phase.
            if (TextUtils.equals(productId, "pridavio.photoeditor.yearly")) {// yearly
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) pricingPhases.get(0);
                // the free trial is the first phase priced at zero
                ProductDetails.PricingPhase freeTrailPrice = null;
                ArrayList allPhases = (ArrayList) offerDetails.getPricingPhases().getPricingPhaseList();
                for (Object item : allPhases) {
                    ProductDetails.PricingPhase candidate = (ProductDetails.PricingPhase) item;
                    if (candidate.getPriceAmountMicros() == 0L) {
                        freeTrailPrice = candidate;
                        break;
                    }
                }
                String priceDesc = phase.getFormattedPrice();
                if (freeTrailPrice != null) {
                    String trialDes = "";
                    String freeTrialBillingPeriod = freeTrailPrice.getBillingPeriod();
                    // The trial period is an ISO 8601 duration. "P3D" maps to "3", "P2W1D" (two
                    // weeks and a day) maps to "15", any other non-empty period maps to "7", and
                    // an empty period leaves "".
                    if (!TextUtils.isEmpty(freeTrialBillingPeriod)) {
                        trialDes = "7";
                        if (TextUtils.equals(freeTrialBillingPeriod, "P3D")) {
                            trialDes = "3";
                        } else if (TextUtils.equals(freeTrialBillingPeriod, "P2W1D")) {
                            trialDes = "15";
                        }
                    }
                    result.setFreeTryDes(trialDes);
                    // Discount type 3 is set whenever a zero-priced phase exists, even if its
                    // period string is empty.
                    result.setDiscountType(3);
                } else {
                    // "0" marks a yearly plan with no trial phase.
                    result.setFreeTryDes("0");
                }
                // The weekly and monthly averages are derived from the original last-phase micros,
                // using a unit suffix taken from the formatted price and the currency code.
                String unitSuffix = AppUtils4.extractUnitSuffix(priceString, currencyCode);
                // Average Weekly Price
                String averageWeeklyPrice = AppUtils4.formatWeeklyPrice(originalPriceAmountMicros,unitSuffix);
                result.setAverageWeeklyPrice(averageWeeklyPrice);

                result.setAverageMonthlyPrice(AppUtils4.formatMonthlyPrice(originalPriceAmountMicros, unitSuffix));
                long discountPriceAmountMicros = phase.getPriceAmountMicros();
                String discountPriceString = priceDesc;
                result.setDiscountPriceAmountMicros(discountPriceAmountMicros);
                result.setDiscoutntPriceString(discountPriceString);
                // The second weekly average, based on the phase-0 price, is set only when there is
                // no trial.
                if (freeTrailPrice == null) {
                    result.setAverageWeeklyPrice2(AppUtils4.formatWeeklyPrice(discountPriceAmountMicros,unitSuffix));
                }
            } else if (TextUtils.equals(productId, "pridavio.photoeditor.monthly") ||
                    TextUtils.equals(productId, "pridavio.photoeditor.weekly")) {
                // Monthly and weekly plans get the phase-0 price as the discount, no trial and
                // empty averages. Any other product id keeps only the common fields set below.
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) pricingPhases.get(0);
                String discountPriceString = phase.getFormattedPrice();
                result.setFreeTryDes("0");
                result.setAverageWeeklyPrice("");
                result.setAverageMonthlyPrice("");
                result.setDiscountPriceAmountMicros(phase.getPriceAmountMicros());
                result.setDiscoutntPriceString(discountPriceString);
            }
            // These fields are set for every product id, so an unknown id still yields a bean
            // carrying the original price data.
            result.setOfferId(offerDetails.getOfferId());
            result.setBasePlanId(offerDetails.getBasePlanId());
            result.setCurrencyCode(currencyCode);
            result.setBasicBillingPeriod(priceInfo.getBillingPeriod());
            result.setOriginalPriceAmountMicros(originalPriceAmountMicros);
            result.setOriginalPriceString(priceString);
            return result;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Replaces the client's cachedState with a new BillingSetupListener before querying, so
     * earlier state is dropped. isNewUser is read once here, at call time.
     */
    public final void refreshPurchases(boolean autoCreate, boolean isRestore, AiTaskCallback listener) {
        // Same lookup as the query methods; without a cached client, neither is the setup listener
        // replaced nor are purchases queried.
        WeakListenerProxy target = getOrCreateClient(listener);
        BillingManager2 client = clientCache.findCachedValue(target);
        if (client == null) return;

        boolean isNewUser = Analytics.isNewUser();
        BillingSetupListener networkCallbackManager = new BillingSetupListener(this, target, isRestore);
        client.cachedState = networkCallbackManager;
        // autoCreate, isRestore and isNewUser go to the refresh callback; only isRestore also goes
        // to the setup listener.
        RefreshPurchasesCallback callback = new RefreshPurchasesCallback(this, isRestore, target, autoCreate, isNewUser);
        client.queryPurchases(callback);
    }


    /**
     * Removes every cache entry that CallbackFilter selects for listener, then tears down the
     * BillingManager2 objects collected in clients. The removal happens under the map's lock,
     * while the teardown runs after the lock is released.
     */
    public final void destroyClient(AiTaskCallback listener) {
        ServiceState clientHelper = this.clientCache;

        List<BillingManager2> clients = new ArrayList();
        synchronized (clientHelper.secondary) {
            Collection entries = ((Map) clientHelper.primary).entrySet();
            // clients is handed to the filter and read after removeIf, so the filter is what fills
            // it.
            CallbackFilter filter = new CallbackFilter(1, listener, clients);
            entries.removeIf(filter);
        }


        Iterator client = clients.iterator();
        while (client.hasNext()) {
            BillingManager2 manager = (BillingManager2) client.next();
            int defaultValue = KeyIndexer.DEFAULT_VALUE;

            Logger2.log("BillingManager", "Destroying the manager.");
            // Each manager's listener, cachedState and pending request listener are cleared, and
            // its billing connection is ended; a null billingClient or pendingRequest is skipped.
            manager.listener = null;
            manager.cachedState = null;
            BillingClient  client2 = manager.billingClient;
            if(client2!=null) {
                client2.endConnection();
            }
            PurchaseQueryHandler clientRequest = manager.pendingRequest;
            if(clientRequest !=null) {
                clientRequest.listener = null;
            }

        }
    }


}
