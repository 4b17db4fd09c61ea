/*
 * Drives one rewarded ad flow for an activity. show checks the network and installs this helper as
 * the shared RewardedAdManager's callback. It then shows a loaded ad, or starts a load along with
 * a coroutine tied to the activity lifecycle. The manager reports back through the ActionCallback
 * methods: onLoadStarted toggles the RewardFragment overlay, onAction stores the unlock time and
 * tells finish listeners, and onAdShown and onAdExit tell reward listeners and log analytics.
 * Callbacks read unlockId, itemId and groupId, so setAdParams has to run before show.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import lornenor.pictureeditor.photoeditor.R;

import java.util.HashSet;
import java.util.Iterator;

import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;

public final class RewardAdsHelper extends AdFetchHelper implements ActionCallback {

    private static final String TAG = "RewardAdsHelper";

    public final BaseActivity activity;
    /**
     * Finish listeners are told when the reward completes; reward listeners are told when the ad
     * is shown or refused. Being sets, each ignores duplicate adds.
     */
    public final HashSet onFinishListeners;
    public final HashSet onRewardListeners;
    public final RewardedAdManager helper;
    public Job loadJob;
    public RewardFragment rewardFragment;

    public String adType;
    public String unlockId, itemId, groupId;
    public boolean adAllowed;

    public RewardAdsHelper(BaseActivity activity) {
        super();
        this.activity = activity;
        onFinishListeners = new HashSet();
        onRewardListeners = new HashSet();
        // helper is a shared singleton, so every RewardAdsHelper sees the same loaded ad and busy
        // state.
        helper = RewardedAdManager.INSTANCE;
        adType = "";
    }

    // Bit 0 of defaultsMask means allowAd takes its default value (true).
    public static void show(RewardAdsHelper adsHelper, boolean allowAd, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            allowAd = true;
        }

        RewardedAdManager manager = adsHelper.helper;
        adsHelper.adAllowed = allowAd;
        BaseActivity activity = adsHelper.activity;
        // When offline only a toast appears; adAllowed has still been updated.
        if (!StringUtils.isNetworkAvailable(activity)) {
            CommonUtils.showCenterToast(Toast.LENGTH_SHORT, activity.getString(R.string.hair_loading_failed));
        } else {
            // These are static fields, so the most recent helper to call show receives all manager
            // callbacks from then on.
            RewardedAdManager.callback = adsHelper;
            RewardedAdManager.adPreloader = adsHelper;

            try {
                // If the manager is already prepared, the reward is dispatched at once. Any
                // exception from listeners is swallowed so that showing or loading still proceeds.
                if (RewardedAdManager.isPrepared) adsHelper.onAction();
            } catch (Exception exception) {

            }

            // With an ad already loaded it is shown directly. Otherwise a load starts and a
            // lifecycle-scoped job is launched; the job is kept so cancelAd and onDestroy can
            // cancel it.
            if (manager.loadedAd != null) {
                manager.showRewardedAd(activity);
            } else {
                manager.loadRewardedAd(activity);
                adsHelper.loadJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskRunner2(adsHelper, null, 14));
            }
        }
    }

    public final boolean isLoading() {
        Logger2.log(TAG, " isLoading " + helper.isBusy());
        // Logs the manager's busy state even when ads are not allowed, but reports loading only
        // when both hold.
        return adAllowed && helper.isBusy();
    }

    public final void setAdParams(String adType, String unlockId, String itemId, String groupId) {
        this.adType = adType;
        this.unlockId = unlockId;
        this.itemId = itemId;
        this.groupId = groupId;
    }

    /**
     * Cancels the pending load job, if any, and pops the back stack to RewardFragment.
     */
    public final void cancelAd() {
        if (loadJob != null) {
            Job job = loadJob;
            if (job != null) {
                job.cancel(null);
            }
        }

        AppUtils3.popBackStackToFragment(activity, RewardFragment.class);
    }

    public final void loadAd() {
        if (StringUtils.isNetworkAvailable(activity)) {
            helper.loadRewardedAd(activity);
        }
    }

    public final void saveState(Bundle outState) {
        // getClass serves as a null check, so a null bundle throws here.
        outState.getClass();
        // Pro users get nothing written; for others the showing flag and the three ids are saved.
        if (!BillingHelper.getInstance(activity).isPro()) {
            outState.putBoolean("mRewardedAdShowing", true);
            outState.putString("mUnlockId", this.unlockId);
            outState.putString("mItemId", this.itemId);
            outState.putString("mGroupId", this.groupId);
        }
    }

    public final void addOnFinishListener(EditorCallback listener) {
        // Throws on a null listener before anything is added.
        listener.getClass();
        onFinishListeners.add(listener);
    }

    public final void removeOnFinishListener(EditorCallback listener) {
        listener.getClass();
        onFinishListeners.remove(listener);
    }

    @Override
    public final void onAdExit() {
        Analytics.logEvent("AD_Exit");
        // When the manager is not prepared, leaving counts as refusal. A copy of the set is
        // iterated so listeners may remove themselves during the loop.
        if (!RewardedAdManager.isPrepared) {

            Iterator iterator = new HashSet(this.onRewardListeners).iterator();
            while (iterator.hasNext()) {
                RewardAdsListener listener = (RewardAdsListener) iterator.next();
                listener.onRewardAdsRefuse(this.unlockId, this.itemId, this.groupId);
            }
        }
    }

    @Override
    public final void onAdShown(boolean completed) {
        AppUtils3.popBackStackToFragment(activity, RewardFragment.class);
        for (RewardAdsListener listener : (HashSet<RewardAdsListener>) this.onRewardListeners) {
            listener.onRewardAdsShow(this.unlockId, this.itemId, this.groupId);
        }

        String event = "";
        // Objects.equals accepts a null adType; an adType not in this chain leaves event empty and
        // nothing is logged.
        if (java.util.Objects.equals(this.adType, "hair")) {
            event = "HairAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "sticker")) {
            event = "StickerAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "enhance")) {
            event = "EnhanceAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "headshot")) {
            event = "HeadshotAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "adjust")) {
            event = "AdjustAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "upscale")) {
            event = "AIUpscale_Exit";
        } else if (java.util.Objects.equals(this.adType, "expand")) {
            event = "AIExpandAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "tattoo")) {
            event = "TattooAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "ai_art")) {
            event = "AIArtAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "filter")) {
            event = "FilterAD_Exit";
        } else if (java.util.Objects.equals(this.adType, "blur")) {
            event = "BlurAD_Exit";
        }

        if (event.length() > 0) {
            Analytics.logEvent(activity, "AD_Exit", event);
        }

    }

    @Override
    public final void onLoadStarted(Context context) {
        BaseActivity activity = this.activity;
        try {
            // Does nothing while the activity is finishing or ads are not allowed. Exceptions are
            // recorded to analytics instead of being thrown.
            if (!activity.isFinishing() && adAllowed) {

                // Works as a toggle: an existing RewardFragment is removed, otherwise one is added
                // to top_fragment_container and kept in rewardFragment.
                boolean hasFragment = ClassHelper.hasFragment(activity, RewardFragment.class);
                if (hasFragment) {
                    AppUtils3.removeFragmentByClass(activity, RewardFragment.class);
                } else {
                    Fragment fragment = AppUtils3.addFragment(activity, RewardFragment.class, R.id.top_fragment_container, null, true, true);
                    fragment.getClass();
                    this.rewardFragment = (RewardFragment) fragment;
                }
            }
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException("RewardAdsHelper onLoadStarted error", e);
            Analytics.recordException(wrapped, null, TAG);
        }
    }

    @Override
    public final void onAction() {

        AppUtils3.popBackStackToFragment(activity, RewardFragment.class);
        Logger2.log(Log.INFO, TAG, "dispatchRewardCompleted mOnRewardAdsFinishListenerList:" + this.onFinishListeners.size());

        BillingHelper.getInstance(activity.getApplicationContext());
        long currentTimeMillis = System.currentTimeMillis();
        // Stored under a key such as "UnlockTimeMillis_42" for unlockId "42"; a null unlockId
        // yields "UnlockTimeMillis_null".
        Preferences.putLong("UnlockTimeMillis_" + this.unlockId, currentTimeMillis);

        // The live set is iterated, so a listener must not add or remove finish listeners inside
        // onRewardAdsCompleted.
        Iterator iterator = onFinishListeners.iterator();
        while (iterator.hasNext()) {
            EditorCallback listener = (EditorCallback) iterator.next();
            listener.onRewardAdsCompleted(this.unlockId, this.itemId, this.groupId);
        }

    }

    @Override
    public final void onDestroy(Context context) {
        Job job = loadJob;
        // If the load job is still active at destroy, the manager is asked to show the ad and the
        // job is then cancelled.
        if (job != null && job.isActive()) {
            helper.showRewardedAd(activity);
            Job job2 = loadJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }

        // Pops only when this helper earlier added the overlay fragment.
        if (rewardFragment != null) AppUtils3.popBackStackToFragment(activity, RewardFragment.class);

    }

    @Override
    public final void onAdStarted(String place) {
        // no impl
    }
}
