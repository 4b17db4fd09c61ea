/*
 * Custom waterfall loader. makeRequest checks the ad unit and the network, fetches the ad unit's
 * waterfall and loads its first item, each item through a new CustomEventNativeAdapter. A failure
 * or timeout from an item moves on to the next item, the first success stores the view and reports
 * this object, and running out of items reports AD_NO_FILL. mNativeAdapter and mWaterfall carry
 * state between steps, and destroy clears the Activity reference so any further step stops at
 * getContextOrDestroy.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.Waterfall;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.DeviceUtils;

/**
 * 使用自定义原生 Adapter 加载广告 {@link CustomEventNativeAdapter}
 */
class PridavioNativeAdImpl extends NativeAd {
    
    /**
     * 默认广告处理空 Listener
     */
    private static final AdListener EMPTY_LISTENER = new AdListenerEmpty();
    
    /**
     * Used to retry on a later turn of the main looper when starting an item throws.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    
    // 已加载的广告 View
    private View mAdView;
    
    /**
     * 原生适配器
     */
    private CustomEventNativeAdapter mNativeAdapter;
    
    // 广告加载队列
    private Waterfall mWaterfall;
    
    // Constructors
    
    public PridavioNativeAdImpl(Activity activity, AdParams params) {
        super(activity, params);
        // Fetched here and again in makeRequest; a null result is reported by internalLoadNextAd
        // as a configuration error.
        mWaterfall = MobileAds.getWaterfall(params.getAdUnitId());
    }
    
    /**
     * 通知外部监听加载失败
     */
    private void adDidFail(ErrorCode errorCode) {
        MoPubLog.log(LOAD_FAILED, "Ad failed to load.", errorCode);
        // After destroy, mAdListener is EMPTY_LISTENER, so failures reported then go nowhere.
        mAdListener.onAdFailed(errorCode);
    }
    
    private void internalLoad(Waterfall.Item configuration) {
        Activity context = getContextOrDestroy();
        if (context == null) {
            return;
        }
        
        // This listener becomes the CustomEventNativeAdapter's external listener, so it sees at
        // most one load result per item, timeouts included.
        MaxAdapterListenerImpl adapterListener = new MaxAdapterListenerImpl() {
            @Override
            public void onAdViewAdClicked() {
                mAdListener.onAdClicked();
            }
            
            @Override
            public void onAdViewAdDisplayed(Bundle b) {
                mAdListener.onAdImpression();
            }
            
            @Override
            public void onAdViewAdLoadFailed(MaxAdapterError error) {
                // Example: with items A and B, a failure or timeout of A starts B here; if B also
                // fails, hasNext is false and AD_NO_FILL is reported.
                MoPubLog.log(LOAD_FAILED, "Load failed." + error);
                // 当前项失败，加载下一个
                internalLoadNextAd();
            }
            
            @Override
            public void onAdViewAdLoaded(View adView, Bundle b) {
                // Kept for getAdView, which returns null until some item loads.
                mAdView = adView;
                mAdListener.onAdLoaded(PridavioNativeAdImpl.this);
            }
        };
        
        MoPubLog.log(LOAD_ATTEMPTED, "Call internalLoad, " + configuration);
        
        // 加载下一个前销毁上一个适配器
        if (null != mNativeAdapter) {
            MoPubLog.log(CUSTOM, "Destroy the previous ad adapter, Native adapter is not null.");
            mNativeAdapter.destroy();
        }
        // Assigned before loadNativeAd, so a synchronous failure that re-enters internalLoad for
        // the next item destroys this adapter as the previous one.
        mNativeAdapter = new CustomEventNativeAdapter(adapterListener);
        mNativeAdapter.loadNativeAd(context, mParams, configuration);
    }
    
    private void internalLoadNextAd() {
        Activity context = getContextOrDestroy();
        if (context == null) {
            return;
        }
        
        if (null == mWaterfall) {
            adDidFail(ErrorCode.AD_CONFIGURATION_ERROR);
            return;
        }
        
        if (mWaterfall.hasNext()) {
            // An exception while starting an item moves on to the next item; the retry is posted
            // rather than called directly, so it runs after this call stack unwinds.
            try {
                internalLoad(mWaterfall.next());
            } catch (Throwable e) {
                e.printStackTrace();
                MoPubLog.log(LOAD_FAILED, "Call internal load error, Load the next ad whenever possible", e.getMessage());
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        internalLoadNextAd();
                    }
                });
            }
        } else {
            adDidFail(ErrorCode.AD_NO_FILL);
        }
    }
    
    // Public APIs
    
    @Override
    public void destroy() {
        MoPubLog.log(CUSTOM, "Call destroy");
        // The guard turns any second destroy into a no-op, including the one getContextOrDestroy
        // triggers once the reference is cleared.
        if (mIsDestroyed) {
            return;
        }
        // With the reference cleared, any pending waterfall step stops at getContextOrDestroy.
        mActivity.clear();
        
        if (null != mNativeAdapter) {
            mNativeAdapter.destroy();
        }
        
        // Late callbacks still call mAdListener, so a no-op listener replaces the caller's.
        mAdListener = EMPTY_LISTENER;
        mIsDestroyed = true;
    }
    
    @Override
    public View getAdView() {
        return mAdView;
    }
    
    @Override
    public void makeRequest() {
        
        Activity context = getContextOrDestroy();
        if (context == null) {
            return;
        }
        
        // TextUtils.isEmpty treats both a null and an empty ad unit ID as missing.
        if (TextUtils.isEmpty(mParams.getAdUnitId())) {
            MoPubLog.log(LOAD_FAILED, "Can't load an ad in this ad view because the ad unit ID is not set. ");
            adDidFail(ErrorCode.AD_MISSING_UNIT_ID);
            return;
        }
        
        if (!DeviceUtils.isNetworkAvailable(context)) {
            MoPubLog.log(LOAD_FAILED, "Can't load an ad because there is no network connectivity.");
            // Same outcome as adDidFail apart from the log line.
            mAdListener.onAdFailed(ErrorCode.AD_NO_CONNECTION);
            return;
        }
        
        // Each request walks the waterfall from its first item.
        mWaterfall = MobileAds.getWaterfall(mParams.getAdUnitId());
        internalLoadNextAd();
    }
}
