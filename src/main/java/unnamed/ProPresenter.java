/*
 * Drives the pro subscription screen: it loads weekly and yearly plan beans from a purchase cache,
 * falls back to placeholder beans when none are cached, and pushes prices, discounts and
 * subscription terms to the ProView. Billing callbacks can arrive on any thread, so each one posts
 * its work to a main-looper Handler, where the plan fields and the view are touched. startPurchase
 * maps a product id to a plan and logs click analytics. It then starts the billing flow, either at
 * once with cached ProductDetails or after a product query. When there is no priced bean, it
 * instead stores the request as pending and asks for lifetime purchases. onPresenterCreated must
 * run before loadProducts or a posted onProductsLoaded reload, because both read productSource,
 * which is assigned there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.ProFromIdentify;
import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.exception.firebase.RecordProStateException;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import androidx.fragment.app.FragmentActivity;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class ProPresenter extends ActivityHolder implements AiTaskCallback {

    public final String TAG = "ProPresenter";
    public final String emptyString = "";
    /**
     * Read from the "Key_Pro_From" entry of the saved bundle; it stays empty when that bundle is
     * null.
     */
    public String proFrom = "";
    /**
     * Equals proFrom, or proFrom with "_ad" appended when the user is already pro; it is the value
     * logged with every plan click event.
     */
    public String enterVipFrom = "";
    /**
     * Set by loadProducts and never left null after it runs; read by startPurchase, refreshPriceUi
     * and buildSubscriptionTerms.
     */
    public ProPurchaseBean weeklyPurchase;
    public ProPurchaseBean yearlyPurchase;
    /**
     * The last key given to loadProducts; onProductsLoaded reloads with this key rather than with
     * the key its callback carries.
     */
    public String queryKey = "";
    /**
     * The product id and activity of a purchase that could not start for lack of a priced bean;
     * both are cleared as soon as a purchase does start.
     */
    public String pendingProductId;
    public ProFromIdentify proFromIdentify = null;
    public PurchaseCache productSource;
    public FragmentActivity pendingPurchaseRequest;
    /**
     * Bound to the main looper, so posted billing callbacks update fields and the view on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewRef viewRef;

    public ProPresenter(ProView view) {
        super(view);
        this.viewRef = view;
        RemoteVersionConfig.isSubMonthlyOrTest();
    }

    public final void logEventIfReady(String name, String value) {
        // Does nothing unless both strings are non-empty and ObjectsUtil.enabled is true.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) && ObjectsUtil.enabled) {
            ContainerItem i = (ContainerItem) ServiceState.getInstance(context).primary;
            if (i != null && !i.isCollageMode()) {
                i.isSceneMode();
            }
            ArrayList events = Analytics.resumedPages;
            name.getClass();
        }
    }

    @Override
    public final void onProductsLoaded(String queryKey, ArrayList products) {
        // An empty result is ignored, so it never replaces what the cache already holds.
        if (products.isEmpty()) {
            return;
        }
        Runnable r = () -> {
            // The list is stored under the callback's key, but the screen reloads under
            // this.queryKey, and only when setPurchaseList reports true; for example, callback key
            // "A" with presenter key "B" stores under "A" and reloads "B".
            if (productSource.setPurchaseList(queryKey, products)) {
                loadProducts(this.queryKey);
            }
        };
        handler.post(r);
    }

    @Override
    public final void onProStateChanged(String reason, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
        BillingHelper billingManager = BillingHelper.getInstance(context);
        // A callback that reports pro while BillingHelper reports not pro is recorded as an
        // exception carrying the stored SubscribeProType; the state task is posted either way.
        if (isPro && !billingManager.isPro()) {
            String proType = AppUtils.getIabStore().getString("SubscribeProType", "");
            Analytics.recordException(new RecordProStateException(HashUtils2.concat("UserManager isPro=false proType=", proType, ", but query result is true"), null), null, "");
        }
        ProStateChangedTask r = new ProStateChangedTask(this, fromUserAction, isPro, hasSubscription, reason, isCanceled);
        handler.post(r);
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle saved, Bundle savedInstanceState) {
        // Assigned first because loadProducts and refreshPriceUi read it.
        productSource = ProManager.getInstance().purchaseManager;
        if (saved != null) {
            proFrom = saved.getString("Key_Pro_From");
            // For example, proFrom "home" for a user who is already pro gives "home_ad".
            enterVipFrom = BillingHelper.getInstance(context).isPro() ? ModelPathUtils.concat(proFrom, "_ad") : proFrom;
            proFromIdentify = (ProFromIdentify) saved.getSerializable("Key_Pro_From_Identify");
        }
        logEventIfReady("enterVipFrom", enterVipFrom);
        boolean isPro = false;
        try {
            // A failure to read the state leaves isPro false, so the show event is still logged.
            isPro = BillingHelper.getInstance(context).isPro();
        } catch (Exception e) {
            // treated as not pro when the state can't be read
        }
        Analytics.logMaterialEvents(context, "EnterPro_Show", isPro);
    }

    @Override
    public final void onBillingResult(BillingResult billingResult, boolean skusReady) {
        // The whole result is handed to a MultiTaskRunnable2 tagged 2 and run on the main thread.
        Runnable r = new MultiTaskRunnable2(this, billingResult, skusReady, 2);
        handler.post(r);
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    /**
     * Only the weekly and yearly ids can reach the billing launch. Lifetime, monthly and unknown
     * ids leave bean null, so they always take the pending path at the end; for example,
     * "pridavio.photoeditor.lifetime" gives index 2, then bean null, then a lifetime purchase
     * query.
     */
    public final void startPurchase(FragmentActivity request, String productId) {
        int index = -1;
        switch (productId) {
            case "pridavio.photoeditor.weekly":
                index = 0;
                break;
            case "pridavio.photoeditor.yearly":
                index = 1;
                break;
            case "pridavio.photoeditor.lifetime":
                index = 2;
                break;
            case "pridavio.photoeditor.monthly":
                index = 3;
                break;
            default:
                break;
        }

        ProPurchaseBean bean;
        String eventName;
        String clickType;
        boolean canFreeTry;
        switch (index) {
            case 0:
                bean = weeklyPurchase;
                eventName = "clickVipWeekFrom";
                clickType = "Weekly";
                canFreeTry = false;
                break;
            case 1:
                bean = yearlyPurchase;
                eventName = "clickVipYearFrom";
                clickType = "Year";
                // For the yearly plan, the trial flag is copied from the bean, and it is false
                // when the bean is missing.
                if (bean != null) {
                    canFreeTry = bean.isCanFreeTry();
                    break;
                }
                canFreeTry = false;
                break;
            case 2:
                eventName = "clickVipLifetimeFrom";
                clickType = "LifeTime";
                canFreeTry = false;
                bean = null;
                break;
            case 3:
                eventName = "clickVipMonthFrom";
                clickType = "Monthly";
                canFreeTry = false;
                bean = null;
                break;
            default:
                bean = null;
                eventName = null;
                clickType = null;
                canFreeTry = false;
                break;
        }

        // A bean whose original price string is empty takes the pending path, the same as a
        // missing bean.
        if (bean != null && !TextUtils.isEmpty(bean.getOriginalPriceString())) {
            // This request goes ahead, so any earlier pending request is dropped.
            pendingProductId = null;
            pendingPurchaseRequest = null;
            if (!TextUtils.isEmpty(eventName)) {
                logEventIfReady(eventName, enterVipFrom);
            }

            boolean isPro = false;
            try {
                isPro = BillingHelper.getInstance(context).isPro();
            } catch (Exception e) {
                // treated as not pro when the state can't be read
            }
            Analytics.logMaterialEvents(context, "EnterPro_Click", isPro);
            if (!TextUtils.isEmpty(clickType)) {
                Analytics.logEvent(context, "ProPageClick", clickType);
            }

            BillingManager billingManager = BillingManager.instance;
            // The client is keyed to this presenter; if no cached wrapper exists for it, the
            // method returns with the click analytics already logged and no flow launched.
            WeakListenerProxy listenerProxy = billingManager.getOrCreateClient(this);
            boolean hasSubscription = BillingHelper.getInstance(AppApplication.getAppContext()).isPro();
            BillingManager2 wrapper = billingManager.clientCache.findCachedValue(listenerProxy);
            if (wrapper == null) {
                return;
            }

            // The state holder is set before the launch so that the wrapper's later callbacks can
            // read it.
            wrapper.cachedState = new TaggedHolder(6, billingManager, listenerProxy);
            String offerId = bean.getOfferId();
            // The original product id stands in for the offer id only when the bean allows a
            // trial, the local flag is false and the bean carries the yearly id. In the yearly
            // case the flag was copied from this same bean, so that case never takes this branch.
            if (bean.isCanFreeTry() && !canFreeTry && TextUtils.equals(bean.getProductId(), "pridavio.photoeditor.yearly")) {
                offerId = bean.getOriginalProductId();
                canFreeTry = false;
            }

            String purchaseProductId = bean.getProductId();
            String productType = bean.getProductType();
            String basePlanId = bean.getBasePlanId();
            BillingHelper resolvedDetails = BillingHelper.getInstance(request);
            resolvedDetails.getClass();
            // An empty remote value becomes "basic".
            String webDetected = RemoteVersionConfig.remoteConfig.getString("ProAB_SUB_MONTHLY");
            if (TextUtils.isEmpty(webDetected)) {
                webDetected = "basic";
            }

            int versionCode = AppUtils.getVersionCode(resolvedDetails.appContext);
            String cleanAbVersion = webDetected;
            if (!TextUtils.isEmpty(webDetected)) {
                // Underscores are removed and the value is cut to 16 characters; for example,
                // "sub_monthly_b" becomes "submonthlyb".
                cleanAbVersion = webDetected.replace("_", "");
                if (cleanAbVersion.length() > 16) {
                    cleanAbVersion = cleanAbVersion.substring(0, 16);
                }
            }

            Locale locale = Locale.ENGLISH;
            String regionCode = resolvedDetails.regionCode;
            // The tag is the version code, "A_", the cleaned value, two underscores and the
            // region; for example, 120, "basic" and "US" give "120A_basic__US".
            String promoTag = new StringBuilder().append(versionCode).append("A_").append(cleanAbVersion).append("_").append("_").append(regionCode).toString();
            // Carries the manager, the client proxy, the chosen bean, the pro state and the trial
            // flag to the billing listener.
            ChipSelectionSubscriber selectionState = new ChipSelectionSubscriber();
            selectionState.source = billingManager;
            selectionState.upstream = listenerProxy;
            selectionState.selectedIds = bean;
            selectionState.done = hasSubscription;
            selectionState.terminated = canFreeTry;
            ProductDetails details = wrapper.getCachedRequest(purchaseProductId);
            // With cached details, the offer token is resolved from the base plan and offer id,
            // and the flow is launched once the client is ready.
            if (details != null) {
                String offerToken = BillingManager2.findExtra(details, basePlanId, offerId);
                wrapper.listener = selectionState;
                Runnable initTask = () -> wrapper.launchPurchaseFlow(request, details, offerToken, "", promoTag);
                wrapper.executeWhenReady(initTask);
                String msg = HashUtils.concat("Direct billing flow request, ", purchaseProductId);
                int level = KeyIndexer.DEFAULT_VALUE;
                Logger2.log("BillingManager", msg);
                return;
            }
            // Without cached details, the single product is queried first, and the PurchaseRequest
            // launches the flow with the same offer data and tag.
            List queryRequest = Collections.singletonList(purchaseProductId);
            PurchaseRequest purchaseRequest = new PurchaseRequest(wrapper, purchaseProductId, basePlanId, offerId, request, promoTag, selectionState);
            wrapper.executeWhenReady(new PurchaseQueryTask(wrapper, queryRequest, productType, purchaseRequest, 0));
            return;
        }
        // Kept so the purchase can be retried; the presenter itself listens for the lifetime
        // purchase query.
        this.pendingProductId = productId;
        this.pendingPurchaseRequest = request;
        BillingManager.instance.queryLifetimePurchases(this);
    }

    /**
     * Sets the discount state, then the prices, the discount banner and the loading state. It
     * reads both plan beans, so it expects loadProducts to have filled them.
     */
    public final void refreshPriceUi() {
        ProDiscountBean discount;
        ProPurchaseBean yearly;
        ProPurchaseBean weekly;
        boolean showDiscount;
        try {
            // Read inside the try so that a missing productSource is logged, not thrown.
            discount = (ProDiscountBean) productSource.discountBean;
            yearly = yearlyPurchase;
            weekly = weeklyPurchase;
            showDiscount = false;
        } catch (Exception e) {
            Logger2.log(TAG, e.toString());
            return;
        }

        try {
            // Three exclusive cases. A discount plus a holiday discount on either plan, without a
            // new-user discount on yearly, shows the discount. A new-user discount on yearly hides
            // the purchase dialog. Anything else calls onPurchaseRestored. For example, discount
            // present, yearly holiday true and new-user false gives updateDiscount and then
            // showDiscount(discount).
            if (discount != null && !yearly.isNewUserDiscount() && (yearly.isHolidayDiscount() || weekly.isHolidayDiscount())) {
                ((ProView) viewRef).updateDiscount(discount);
                showDiscount = true;
            } else if (yearly.isNewUserDiscount()) {
                ((ProView) viewRef).hidePurchaseDialog();
            } else {
                ((ProView) viewRef).onPurchaseRestored();
            }

            ((ProView) viewRef).showPurchaseResult(yearly, weekly, discount);
            // The banner gets null unless the first case above ran, so an old discount is cleared.
            if (showDiscount) {
                ((ProView) viewRef).showDiscount(discount);
            } else {
                ((ProView) viewRef).showDiscount(null);
            }

            ((ProView) viewRef).showPurchaseLoading();
        } catch (Exception e) {
            // Any failure, such as a null plan bean, stops the remaining view calls.
            Logger2.log(TAG, e.toString());
        }

    }

    /**
     * Every missing price or trial text becomes "-" before formatting, and the result always ends
     * with a space. The trial template, with three values, is used only when the yearly bean
     * allows a trial; otherwise the two-value template is used. For example, no yearly bean and
     * weekly "$2.99" gives the no-trial template with "-" and "$2.99".
     */
    public final String buildSubscriptionTerms() {
        try {
            ProPurchaseBean yearlyBean = yearlyPurchase;
            ProPurchaseBean weeklyBean = weeklyPurchase;
            String yearlyPrice;
            if (yearlyBean == null) {
                yearlyPrice = "";
            } else {
                yearlyPrice = yearlyBean.getOriginalPriceString();
            }
            if (TextUtils.isEmpty(yearlyPrice)) {
                yearlyPrice = "-";
            }

            String trialDuration;
            if (yearlyBean == null) {
                trialDuration = "";
            } else {
                trialDuration = yearlyBean.getFreeTryDes();
            }
            if (TextUtils.isEmpty(trialDuration)) {
                trialDuration = "-";
            }

            String weeklyPrice;
            if (weeklyBean == null) {
                weeklyPrice = "";
            } else {
                weeklyPrice = weeklyBean.getOriginalPriceString();
            }
            if (TextUtils.isEmpty(weeklyPrice)) {
                weeklyPrice = "-";
            }

            if (yearlyBean != null && yearlyBean.isCanFreeTry()) {
                return String.format(context.getString(R.string.subscription_terms), yearlyPrice, trialDuration, weeklyPrice).concat(" ");
            }
            return String.format(context.getString(R.string.subscription_terms_no_freetry), yearlyPrice, weeklyPrice).concat(" ");
        } catch (Exception e) {
            // On any failure, the unformatted trial template is returned, still followed by a
            // space.
            return context.getString(R.string.subscription_terms) + " ";
        }
    }

    /**
     * Builds nine benefit entries in a fixed order, each with a title, an icon and a banner
     * drawable.
     */
    public final ArrayList buildProBenefits() {
        ArrayList benefits = new ArrayList();
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.no_ads_evermore), R.drawable.icon_pro_no_ads, R.drawable.pro_banner_no_ads));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.tools_navigation_edit_enhance), R.drawable.icon_home_top_enhance, R.drawable.pro_banner_enhance));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.bottom_navigation_edit_ai_retouch), R.drawable.icon_home_retouch, R.drawable.pro_banner_retouch));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.bottom_item_node_body_adjust), R.drawable.icon_home_body, R.drawable.pro_banner_body));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.collage), R.drawable.icon_pro_collage, R.drawable.pro_banner_collage));
        String filterTitle = context.getString(R.string.bottom_navigation_edit_filter);
        int cachedIndex = AppUtils4.cachedIndex;
        if (filterTitle != null) {
            AppApplication.getAppContext();
            // The filter title gets an "s" only when the current language is "language_en"; for
            // example, "Filter" becomes "Filters".
            if ("language_en".equals(AppUtils4.getCurrentLanguage())) {
                filterTitle = filterTitle.concat("s");
            }
        }

        benefits.add(ProEffectDescribeBean.create(filterTitle, R.drawable.icon_pro_filter, R.drawable.pro_banner_filter));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.camera), R.drawable.icon_home_camera, R.drawable.pro_banner_camera));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.bottom_navigation_edit_cutout), R.drawable.icon_home_cutout, R.drawable.pro_banner_ai_cutout));
        benefits.add(ProEffectDescribeBean.create(context.getString(R.string.bottom_navigation_edit_tattoo), R.drawable.icon_pro_tattoo, R.drawable.pro_banner_tattoo));
        return benefits;
    }

    public final void loadProducts(String queryKey) {
        // Stored before anything else so that a later onProductsLoaded reloads with this key.
        this.queryKey = queryKey;
        PurchaseCache source = productSource;
        List subscriptions = source.getWeeklyPurchases();
        ProPurchaseBean selected = null;
        if (!subscriptions.isEmpty()) {
            Object discounted;
            try {
                ProDiscountBean discount = (ProDiscountBean) source.discountBean;
                // Any exception from the discount lookup is caught and stored as a Result.Failure,
                // so a failed lookup falls back the same way as a null result.
                discounted = BillingManager.findDiscountedPurchase(subscriptions, discount);
            } catch (Throwable t) {
                discounted = ResultKt.createFailure(t);
            }
            if (!(discounted instanceof Result.Failure)) {
                selected = (ProPurchaseBean) discounted;
            }
            // without a discounted subscription the first one is shown
            if (selected == null) {
                selected = (ProPurchaseBean) CollectionsKt.firstOrNull(subscriptions);
            }
        }
        weeklyPurchase = selected;
        if (selected == null) {
            // With no cached subscription, the weekly slot gets a placeholder bean with an empty
            // string argument, so refreshPriceUi and startPurchase still find a non-null bean.
            weeklyPurchase = new ProPurchaseBean("subs", "pridavio.photoeditor.weekly", emptyString);
        }
        // The yearly bean comes from the cache for the current key; if there is none, it becomes a
        // placeholder whose average weekly price and trial description are empty.
        if ((yearlyPurchase = productSource.getFallbackPurchase(this.queryKey)) == null) {
            ProPurchaseBean fallback = new ProPurchaseBean("subs", "pridavio.photoeditor.yearly", emptyString);
            fallback.setAverageWeeklyPrice(emptyString);
            fallback.setFreeTryDes(emptyString);
            yearlyPurchase = fallback;
        }
        refreshPriceUi();
    }

    public final boolean isFreeTrialAvailable() {
        ProPurchaseBean yearly = yearlyPurchase;
        // Any holiday or new-user discount on the yearly bean turns the trial off, and so does a
        // missing bean; only then does the bean's own trial flag decide.
        return yearly != null && !yearly.isHolidayDiscount() && !yearly.isNewUserDiscount() ? yearly.isCanFreeTry() : false;
    }

}
