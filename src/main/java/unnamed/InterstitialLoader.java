/*
 * Loads and shows interstitial ads for a host that supplies its own ad unit id. getAdUnit turns
 * that id into a shared InterstitialAdManager from adUnitCache, moving loadCallback off the
 * previous manager when the id changes. loadAd records the activity weakly and, through the
 * manager's adState, either shows a ready ad, queues behind running work, or starts a load. showAd
 * claims the manager's showing slot and displays the MAX interstitial if it is ready, otherwise
 * reporting onAdShown(false) to whichever logger is set. Pro users get no ad from either method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.text.StringsKt;

public abstract class InterstitialLoader extends AdClickLimiter {
    /**
     * Shared by all loaders in the process and keyed by non-blank ad unit id, so loaders with the
     * same id drive one manager. Entries are never removed here.
     */
    public static final LinkedHashMap adUnitCache = new LinkedHashMap();
    public InterstitialAdManager currentAdUnit;
    /**
     * Created once per loader and reused for every request, so the same object is registered with
     * a manager and later unregistered from it.
     */
    public final WeakPair loadCallback = new WeakPair(new DelegatedInvoker(this, 0), new DelegatedInvoker(this, 1));

    public final void loadAd(Activity activity) {
        // Throws NullPointerException on a null activity before any state changes.
        activity.getClass();

        if (AdUtils.INSTANCE.isProUser()) {
            AdFetchHelper logger = this.logger;
            if (logger != null) {
                logger.onLoadFailed("pro");
            }
            return;
        }

        InterstitialAdManager adUnit = getAdUnit(activity);
        if (adUnit == null) {
            AdFetchHelper logger = this.logger;
            if (logger != null) {
                logger.onLoadFailed("no ad id");
            }
            return;
        }

        WeakPair callback = this.loadCallback;
        callback.getClass();
        // Held weakly so a queued callback doesn't keep a finished activity alive.
        callback.ref = new WeakReference(activity);

        AdRequestState adState = adUnit.adState;
        boolean isReady = adUnit.isReady();

        int ordinal;
        LoadAction action;
        // A ready ad with no display in progress is used at once. Otherwise the callback joins
        // adState.callbacks. Only a requester arriving while nothing is loading or showing starts
        // a load, and it becomes loadingCallback.
        if (adState.showingCallback == null && isReady) {
            action = LoadAction.CACHED;
        } else {
            adState.callbacks.add(callback);
            if (adState.loading || adState.showingCallback != null) {
                action = LoadAction.WAIT;
            } else {
                adState.loading = true;
                adState.loadingCallback = callback;
                action = LoadAction.START;
            }
        }

        // Ordinal 0 shows immediately and ordinal 1 returns without further action. Ordinal 2
        // reports the start to the logger and then calls show. Any other value ends in
        // noWhenBranchMatched.
        ordinal = action.ordinal();
        if (ordinal == 0) {
            adUnit.show(callback);
            return;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                AdFetchHelper logger = callback.right.source.logger;
                if (logger != null) {
                    logger.onLoadStarted(activity.getApplicationContext());
                }
                // The unit's fetch: InterstitialAdManager.show loads its MAX ad for a live requester.
                adUnit.show(callback);
            } else {
                Preconditions3.noWhenBranchMatched();
            }
        }
    }

    public final InterstitialAdManager getAdUnit(Context context) {
        String adUnitId = this.getAdUnitId(context);
        InterstitialAdManager existingUnit = this.currentAdUnit;
        String currentAdUnitId = null;
        if (existingUnit != null) {
            currentAdUnitId = existingUnit.adUnitId;
        }

        // Objects.equals treats two nulls as equal, so with no current unit and a null id nothing
        // changes. A blank id still enters the branch and leaves currentAdUnit null.
        if (!java.util.Objects.equals(currentAdUnitId, adUnitId)) {
            InterstitialAdManager currentUnit = this.currentAdUnit;
            if (currentUnit != null) {
                currentUnit.unregister(this.loadCallback, context);
            }

            InterstitialAdManager newUnit = null;
            // Example: switching from id "A" to "B" unregisters from A's manager and creates and
            // caches B's. Switching back to "A" reuses the cached A manager.
            String validAdUnitId = (adUnitId == null || StringsKt.isBlank(adUnitId)) ? null : adUnitId;
            if (validAdUnitId != null) {
                LinkedHashMap cache = adUnitCache;
                InterstitialAdManager fetchedUnit = (InterstitialAdManager) cache.get(validAdUnitId);
                if (fetchedUnit == null) {
                    fetchedUnit = new InterstitialAdManager(validAdUnitId);
                    cache.put(validAdUnitId, fetchedUnit);
                }
                newUnit = fetchedUnit;
            }
            this.currentAdUnit = newUnit;
        }
        return this.currentAdUnit;
    }

    public final void showAd(Activity activity) {
        activity.getClass();

        InterstitialAdManager adUnit;
        if (AdUtils.INSTANCE.isProUser()) {
            adUnit = null;
        } else {
            adUnit = getAdUnit(activity);
        }

        if (adUnit == null) {
            AdFetchHelper logger = this.logger;
            if (logger != null) {
                logger.onAdShown(false);
            }
            return;
        }

        WeakPair callback = this.loadCallback;
        callback.getClass();
        AdClickLimiter source = callback.right.source;

        // Only a ready unit whose showing slot is free is shown. A busy slot or an unready unit
        // falls through to the final onAdShown(false).
        if (adUnit.isReady()) {
            AdRequestState adState = adUnit.adState;
            if (adState.showingCallback == null) {
                // Claim the slot and update ad state
                adState.showingCallback = callback;
                adUnit.adFormatName = callback.left.source.getAdType();
                adUnit.listener = source.logger;

                MaxInterstitialLoader holdAd = adUnit.interstitialHolder;
                // The MAX loader is created on the first show and kept on the manager for later
                // shows, with an AdListenerBridge as its logger.
                if (holdAd == null) {
                    holdAd = new MaxInterstitialLoader(adUnit);
                    holdAd.logger = new AdListenerBridge(adUnit, holdAd, 1);
                    adUnit.interstitialHolder = holdAd;
                }

                try {
                    MaxInterstitialAd interstitialAd = holdAd.interstitialAd;
                    boolean isAdReady = interstitialAd != null && interstitialAd.isReady();
                    if (isAdReady) {
                        MaxInterstitialAd ad = holdAd.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        }
                        holdAd.adReady = false;
                        AdLog log = AdConfig2.log;
                    } else {
                        AdFetchHelper logger = holdAd.logger;
                        if (logger != null) {
                            logger.onAdShown(false);
                        }
                    }
                } catch (Exception e) {
                    holdAd.adReady = false;
                    AdFetchHelper logger = holdAd.logger;
                    if (logger != null) {
                        logger.onAdShown(false);
                    }
                    String msg = e.getMessage();
                    AdLog log = AdConfig2.log;
                }
                return;
            }
        }

        AdFetchHelper logger = source.logger;
        if (logger != null) {
            logger.onAdShown(false);
        }
    }
}
