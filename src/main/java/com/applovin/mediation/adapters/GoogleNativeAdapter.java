/*
 * Serves native ads as MAX ad views by wrapping a GoogleMediationAdapter. Signal collection,
 * version queries, initialization and destroy are passed straight to the wrapped adapter.
 * loadAdViewAd first resolves a MaxNativeAdViewBinder from the local extras. It then asks the
 * wrapped adapter for a native ad and, on success, renders that ad into a MaxNativeAdView and
 * reports it as a loaded ad view. Each native listener callback is turned into the matching
 * ad-view listener callback.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.nativeads.ViewBinder;
import com.google.android.gms.ads.nativead.MediaView;

import java.lang.reflect.Field;

public class GoogleNativeAdapter extends MediationAdapterBase implements MaxSignalProvider, MaxAdViewAdapter {

    /**
     * Created once in the constructor and used for every call, so initialization and loading go
     * through the same wrapped adapter instance.
     */
    private final GoogleMediationAdapter mBaseAd;
    public GoogleNativeAdapter(AppLovinSdk sdk) {
        super(sdk);
        mBaseAd = new GoogleMediationAdapter(sdk);
    }

    @Override
    public void collectSignal(MaxAdapterSignalCollectionParameters parameters, Activity activity, MaxSignalCollectionListener callback) {
        mBaseAd.collectSignal(parameters, activity, callback);
    }

    @Override
    public String getAdapterVersion() {
        return mBaseAd.getAdapterVersion();
    }

    @Override
    public String getSdkVersion() {
        return mBaseAd.getSdkVersion();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        mBaseAd.initialize(parameters, activity, onCompletionListener);
    }

    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, final Activity activity, final MaxAdViewAdapterListener maxAdViewAdapterListener) {
        // The binder is resolved before any load is requested, so a missing or unusable binder
        // fails at once without asking the wrapped adapter for an ad.
        final MaxNativeAdViewBinder viewBinder = getMaxNativeAdViewBinder(parameters);
        if (viewBinder == null) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "MaxNativeAdViewBinder is null");
            // The caller sees the same failure whether the extras were absent, had no
            // "view_binder" entry, or held an object of another type.
            maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.MISSING_REQUIRED_NATIVE_AD_ASSETS);
            return;
        }
        mBaseAd.loadNativeAd(parameters, activity, new MaxNativeAdAdapterListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAd nativeAd, Bundle extraInfo) {
                // The activity is the context for the view, and the resolved binder gives the
                // layout and the view ids the ad's assets are placed into.
                MaxNativeAdView maxNativeAdView = new MaxNativeAdView(nativeAd, viewBinder, activity);
                // This runs before onAdViewAdLoaded, so the listener receives a view the ad has
                // already been prepared against.
                nativeAd.prepareViewForInteraction(maxNativeAdView);
                maxAdViewAdapterListener.onAdViewAdLoaded(maxNativeAdView, extraInfo);
            }

            @Override
            public void onNativeAdLoadFailed(MaxAdapterError error) {
                maxAdViewAdapterListener.onAdViewAdLoadFailed(error);
            }

            @Override
            public void onNativeAdClicked() {
                maxAdViewAdapterListener.onAdViewAdClicked();
            }

            // Both click overloads are forwarded separately, so the listener gets the extras
            // whenever the wrapped adapter supplies them.
            @Override
            public void onNativeAdClicked(Bundle extraInfo) {
                maxAdViewAdapterListener.onAdViewAdClicked(extraInfo);
            }

            @Override
            public void onNativeAdDisplayed(Bundle extraInfo) {
                maxAdViewAdapterListener.onAdViewAdDisplayed(extraInfo);
            }
        });
    }

    @Override
    public void onDestroy() {
        mBaseAd.onDestroy();
    }

    /**
     * Reads "view_binder" from the local extra parameters. A ViewBinder is turned into a
     * binder with its layout, title, text, icon and call-to-action ids (the other ids and the
     * margins 0); a MaxNativeAdViewBinder is used as is; anything
     * else, or no extras, gives null.
     */
    private MaxNativeAdViewBinder getMaxNativeAdViewBinder(MaxAdapterResponseParameters parameters) {
        if (parameters.getLocalExtraParameters() == null) {
            return null;
        }
        Object viewBinderData = parameters.getLocalExtraParameters().get("view_binder");
        if (viewBinderData instanceof ViewBinder) {
            ViewBinder viewBinderConfig = (ViewBinder) viewBinderData;
            MaxNativeAdViewBinder.Builder config = new MaxNativeAdViewBinder.Builder(viewBinderConfig.layoutId).setTitleTextViewId(viewBinderConfig.titleId)
                    .setBodyTextViewId(viewBinderConfig.textId).setAdvertiserTextViewId(0).setIconImageViewId(viewBinderConfig.iconImageId).setMediaContentViewGroupId(0).setOptionsContentViewGroupId(0).setCallToActionButtonId(viewBinderConfig.callToActionId);
            try {
                // Zero out private builder fields that have no public setter
                Field mediaTopMarginPx = MaxNativeAdViewBinder.Builder.class.getDeclaredField("k");
                mediaTopMarginPx.setAccessible(true);
                mediaTopMarginPx.set(config, 0);
                Field optionsTopMarginPx = MaxNativeAdViewBinder.Builder.class.getDeclaredField("g");
                optionsTopMarginPx.setAccessible(true);
                optionsTopMarginPx.set(config, 0);
            } catch (Exception e) {
                // If the reflection fails, only a stack trace is printed and the binder is still
                // built with whatever values those two fields held.
                e.printStackTrace();
            }
            // Replacing viewBinderData means the type check below returns this newly built binder.
            viewBinderData = config.build();
        }
        // Example: a String stored under "view_binder" matches neither type, so null is returned
        // and loadAdViewAd reports MISSING_REQUIRED_NATIVE_AD_ASSETS.
        return viewBinderData instanceof MaxNativeAdViewBinder ? (MaxNativeAdViewBinder) viewBinderData : null;
    }

    private void setImageScaleType(MaxNativeAd nativeAd) {
        try {
            View mediaView = nativeAd.getMediaView();
            if (mediaView == null) {
                return;
            }
            if (mediaView instanceof MediaView) {
                ((MediaView) mediaView).setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (mediaView instanceof ImageView) {
                ((ImageView) mediaView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
