/*
 * Loads and shows at most one rewarded ad at a time through the static INSTANCE, reporting
 * outcomes to the inherited logger. loadRewardedAd passes a series of guards (pro user, ad already
 * held, click limit, missing ad id, load in flight). It then either takes an ad the SDK preloaded
 * or starts RewardedAd.load with callbacks bound to this manager. showRewardedAd hands the ad to
 * EarnedRewardHandler. resetAd clears the ad and the loading flag so the next load can start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.text.StringsKt;

public final class RewardedAdManager extends AdClickLimiter {
  public static RewardAdsHelper callback;

  public static ActionCallback adPreloader;

  public static boolean isPrepared;

  public static final RewardedAdManager INSTANCE = new RewardedAdManager();

  public RewardedAd loadedAd;

  static {
    // Runs right after INSTANCE is constructed, so logger and loadTracker are set before any other
    // code can use INSTANCE.
    INSTANCE.logger = new ExitAdListener(2);
    INSTANCE.loadTracker = new AdLoadTracker(8);
  }

  @Override
  public final String getAdType() {
    return "RewardAd";
  }

  @Override
  public final String getAdUnitId(Context context) {
    // Test mode uses a fixed unit id. A null or blank id from AdUtils stops loadRewardedAd with
    // "no ad id".
    if (RxUtils.isTestMode(context)) {
      return "ca-app-pub-3940256099942544/5224354917";
    } else {
      AdUtils adUtils = AdUtils.INSTANCE;
      return AdUtils.getAdId(context, AdUnitKeys.REWARDED);
    }
  }

  public final void loadRewardedAd(Activity activity) {
    AdUtils adUtils = AdUtils.INSTANCE;
    AdFetchHelper adLine;
    // Pro users are reported as a "pro" failure. A held ad or a click limit ends the call
    // silently.
    if (AdUtils.isProUser()) {
      adLine = this.logger;
      if (adLine != null) {
        adLine.onLoadFailed("pro");
      }
    } else if (this.loadedAd != null) {
    } else if (isClickLimited(activity)) {
    } else if ((this.getAdUnitId(activity) == null || StringsKt.isBlank(this.getAdUnitId(activity)))) {
      adLine = this.logger;
      if (adLine != null) {
        adLine.onLoadFailed("no ad id");
      }
    } else {
      AudioUtils.checkPackageName(activity);
      // A load already in flight blocks a second request.
      if (loading) {
      } else if (loadedAd != null) {
      } else {
        Context applicationContext = activity.getApplicationContext();
        // Throws NullPointerException if the activity has no application context.
        applicationContext.getClass();
        // The preloaded path does not set loading, because the ad is handed to the callback at
        // once.
        if (hasPreloadedAd(applicationContext)) {
          this.usePreloadedAd(applicationContext);
        } else {
          AdRequest.Builder adRequest = new AdRequest.Builder();
          AdCallback rewardedAdLoadCallback = new AdCallback(this, applicationContext, 1);
          RewardedLoadCallback adLoadCallback = new RewardedLoadCallback(this, applicationContext, rewardedAdLoadCallback);
          boolean success = true;
          try {
            adLine = this.logger;
            if (adLine != null) {
              adLine.onLoadStarted(applicationContext);
            }

            RewardedAd.load(activity, this.getAdUnitId(applicationContext), adRequest.build(), adLoadCallback);
          } catch (Exception ex) {
            adLine = this.logger;
            if (adLine != null) {
              adLine.onLoadFailed(ex.getMessage());
            }

            success = false;
          }

          // loading becomes true only if load started without throwing. After an exception it
          // stays false, so a later call can retry.
          loading = success;
        }
      }
    }
  }

  /**
   * Shows the loaded rewarded ad; if none is loaded or showing fails, the listener is told the
   * show did not succeed.
   */
  public final void showRewardedAd(Activity context) {
    AdFetchHelper adLine;
    if (this.loadedAd != null) {
      Context applicationContext = context.getApplicationContext();
      try {
        RewardedAd rewardedAdBox = this.loadedAd;
        if (rewardedAdBox != null) {
          // The handler receives the application context and this manager.
          rewardedAdBox.show(context, new EarnedRewardHandler(4, applicationContext, this));
        }

        return;
      } catch (Exception ex) {
        // A show that throws drops the ad, so the next loadRewardedAd can fetch a new one.
        resetAd(applicationContext);
        adLine = this.logger;
        if (adLine != null) {
          adLine.onAdShown(false);
        }
      }
    } else {
      adLine = this.logger;
      if (adLine != null) {
        adLine.onAdShown(false);
      }
    }
  }

  // An ad the SDK preloaded for this unit (its preload API), if any.
  public final boolean hasPreloadedAd(Context context) {
    return RewardedAd.isAdAvailable(context, getAdUnitId(context));
  }

  public final void usePreloadedAd(Context context) {
    // Takes the preloaded ad and passes it to a new RewardedLoadCallback's onAdLoaded, as a
    // finished load would. A null poll does nothing.
    RewardedAd ad = RewardedAd.pollAd(context, getAdUnitId(context));
    if (ad != null) {
      new RewardedLoadCallback(this, context, new AdCallback(this, context, 1)).onAdLoaded(ad);
    }
  }

  // A rewarded ad shows once: after a show, or a failed one, it is dropped.
  public final void resetAd(Context context) {
    this.loadedAd = null;
    this.loading = false;
  }

  /**
   * Closing the ad only resets it. Loading the next ad is left to a later loadRewardedAd call.
   */
  public final void handleAdClosed(Context context) {
    resetAd(context);
  }
}
