/*
 * Static ad helpers used across the app: they decide whether ads show (pro status from the billing
 * helper, plus the blocked-ads check in DensityUtils), size and fill the edit page's banner
 * container, gate interstitials with timestamps kept in Preferences, and start ad SDK
 * initialization once. loadEditBanner runs isProUser, hideBannerIfNoAds and getBannerHeight in
 * turn before it binds BannerAdUnitProvider. The public static fields are process-wide state, and
 * the two initAdmob flags stop a second call from starting another initialization.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.bravonex.pridavio.AppApplication;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdUtils {
    public static boolean initialized;
    /**
     * True from the start of initAdmob until its signal callback runs; while it is set, further
     * initAdmob calls return at once.
     */
    public static boolean isAdInitializing;
    public static Activity currentActivity;
    public static long mTopActivityTime;
    /**
     * The screen size, in pixels, the interstitials were last loaded for: the width in the high
     * 32 bits, the height in the low 32.
     */
    public static long lastShownTime;
    public static final AdUtils INSTANCE = new AdUtils();
    public static final List<View> allAdViews = Collections.synchronizedList(new ArrayList<>());

    /**
     * Converts the screen width to dp for the adaptive size request, e.g. 1080 px at density 2.75
     * gives 392 dp, then returns that anchored banner's height in pixels.
     */
    public static int getBannerHeight(Activity context) {
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (displayMetrics.widthPixels / displayMetrics.density));
        return adSize.getHeightInPixels(context);
    }

    /**
     * Pro users and a null scene both get the empty string; otherwise the value comes from the
     * ad_id_config store, looked up by the scene's key with its id passed alongside.
     */
    public static String getAdId(Context context, AdId adScene) {
        if (adScene != null && !isProUser()) {
            String string = Delay.getString(context, "ad_id_config", adScene.key, adScene.id);
            return string;
        }
        return "";
    }

    public static void showSelfBanner(BaseActivity hostActivity, ViewGroup adLayout, String[] strArr, String source) {
        View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.layout_self_banner_pro, null);
        inflate.setOnClickListener(new ClickActionListener(0, strArr, hostActivity, source));
        String proSubtitle = EditorProUtils.getProSubtitle(hostActivity, ProManager.getInstance().purchaseManager.getBestPurchase());
        TextView textView = (TextView) inflate.findViewById(R.id.tv_free_try);
        if (textView != null) {
            textView.setText(proSubtitle);
        }
        // Clearing first keeps a single banner in the container even when this is called again.
        adLayout.removeAllViews();
        adLayout.addView(inflate);
    }

    public static final boolean shouldHideAds(Context context) {
        return isProUser() || DensityUtils.isAdsBlocked(context, DensityUtils.loadAdSettings(context), DensityUtils.loadAdFlags(context));
    }

    public static boolean isProUser() {
        return BillingHelper.getInstance(AppApplication.getAppContext()).isPro();
    }

    public static final void loadEditBanner(ImageBaseEditActivity hostActivity) {
        if (isProUser()) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) hostActivity.findViewById(R.id.app_ad_layout);
        if (viewGroup == null) {
            return;
        }
        if (hideBannerIfNoAds(hostActivity, viewGroup)) {
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        // The height is set before any ad is bound, so the container holds the adaptive banner's
        // space from the start.
        viewGroup.getLayoutParams().height = getBannerHeight(hostActivity);
        BannerAdUnitProvider bannerAdUnitProvider = BannerAdUnitProvider.INSTANCE;
        // A disabled provider gets the self-promotion banner, whose analytics names include the
        // current edit type; the provider is still bound afterwards in both cases.
        if (!bannerAdUnitProvider.isEnabled()) {
            showSelfBanner(hostActivity, viewGroup, new String[]{"Edit_ProBanner", "EditPage_ProBanner_".concat(Analytics.getEditTypeName())}, "EditBanner");
        }
        bannerAdUnitProvider.bind(hostActivity, hostActivity.getLifecycle(), viewGroup);
    }

    public static boolean shouldShowInterstitial(boolean isLoadFinish) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = Preferences.getLong("EditPageLastEntryTime", 0L);
        // The entry time is overwritten on every call, so the check below compares against the
        // previous entry.
        Preferences.putLong("EditPageLastEntryTime", currentTimeMillis);
        // True only if a previous entry exists and was today, and either isLoadFinish is set or at
        // least 180000 ms (3 minutes) have passed since the last show; 120000 ms since the show
        // gives false unless isLoadFinish is set. The very first call returns false.
        return j != 0 && DateUtils.isToday(j) && (isLoadFinish || currentTimeMillis - Preferences.getLong("EditInterstitialLastShowTime", 0L) >= 180000L);
    }

    public static boolean hideBannerIfNoAds(BaseActivity hostActivity, ViewGroup adContainer) {
        if (!DensityUtils.isAdsBlocked(hostActivity, DensityUtils.loadAdSettings(hostActivity), DensityUtils.loadAdFlags(hostActivity))) {
            return false;
        }
        // A blocked container is emptied, given zero height and set GONE, so it takes no layout
        // space.
        adContainer.removeAllViews();
        adContainer.getLayoutParams().height = 0;
        adContainer.setVisibility(View.GONE);
        return true;
    }

    /**
     * Synchronized on INSTANCE, so the two flag checks and setting isAdInitializing happen as one
     * step.
     */
    public final synchronized void initAdmob(ContextWrapper activity) {
        if (initialized) {
            return;
        }
        if (isAdInitializing) {
            return;
        }
        isAdInitializing = true;
        // Only the application context reaches the coroutine, so the calling activity isn't held
        // while it runs.
        Context applicationContext = activity.getApplicationContext();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(new CoroutineName("AdUtils.initAdmob"));
        // The ad start (SuspendTaskRunner case 0) sets up the mediation network and the MAX key,
        // then Google Mobile Ads; once that reports back on the main looper, ads are initialized.
        InitSignal signal = new InitSignal();
        // The completion callback is attached before the coroutine launches; it is the only place
        // shown that sets initialized and clears isAdInitializing.
        signal.await(() -> {
            initialized = true;
            isAdInitializing = false;
        });
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendTaskRunner(applicationContext, signal, null, 0));
    }
}
