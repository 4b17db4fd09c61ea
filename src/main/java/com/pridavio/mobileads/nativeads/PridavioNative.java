/*
 * Public entry point for native ads that picks a loader for each request. makeRequest destroys any
 * previous loader, then either goes straight to the custom waterfall (PridavioNativeAdImpl) or
 * first tries a MAX ad view (MaxNativeAdImpl). If the MAX attempt fails and MobileAds allows it,
 * the request falls back to the waterfall. mNativeImpl holds the current loader, and setAdListener
 * must be called before makeRequest.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;

import android.app.Activity;

import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLog.AdLogEvent;
import com.pridavio.mobileads.utils.Preconditions;

/**
 * 原生广告入口，根据配置决定直接使用自定义瀑布流聚合 {@link PridavioNativeAdImpl}，或先使用 MAX 聚合
 */
public class PridavioNative {
    
    private static final String TAG = "PridavioNative";
    
    // 外部广告回调
    private AdListener mAdListener;
    
    private Activity mActivity;
    
    private AdParams mParams;
    
    private NativeAd mNativeImpl;
    
    private static final String ADAPTER_NAME_PRIDAVIO_IMPL = "PridavioNativeAdImpl";
    private static final String ADAPTER_NAME_MAX_IMPL = "MaxNativeAdImpl";
    
    /**
     * Constructor
     *
     * @param activity The Activity context to associate this PridavioNative object with.
     * @param params   The parameters used to request ads.
     */
    public PridavioNative(Activity activity, AdParams params) {
        mActivity = activity;
        mParams = params;
    }
    
    /**
     * Destroys and forgets the current loader so its late callbacks are cut off; does nothing when
     * there is no loader.
     */
    private void internalInvalidate() {
        if (null != mNativeImpl) {
            MoPubLog.log(AdLogEvent.CUSTOM, "internalInvalidate, " + mNativeImpl);
            
            mNativeImpl.destroy();
            mNativeImpl = null;
        }
    }
    
    // 使用自定义瀑布流聚合加载广告
    private void tryInternalLoadAvoidFail() {
        MoPubLog.log(LOAD_FAILED, "Call tryInternalLoadAvoidFail, retry attempt load ad");
        internalInvalidate();
        
        // mAdListener is read at fallback time, so a listener set after makeRequest applies to the
        // fallback but not to the MAX attempt.
        mNativeImpl = new PridavioNativeAdImpl(mActivity, mParams);
        // Unlike the MAX path, these overrides call super, so the caller is told of the failure,
        // since no further fallback follows.
        mNativeImpl.setAdListener(new AdListenerDispatcher(mAdListener) {
            
            @Override
            public void onAdFailed(ErrorCode errorCode) {
                super.onAdFailed(errorCode);
                MoPubLog.log(LOAD_FAILED, ADAPTER_NAME_PRIDAVIO_IMPL, errorCode);
            }
            
            @Override
            public void onAdLoaded(NativeAd ad) {
                super.onAdLoaded(ad);
                MoPubLog.log(LOAD_SUCCESS, ADAPTER_NAME_PRIDAVIO_IMPL);
            }
        });
        mNativeImpl.makeRequest();
    }
    
    /**
     * 销毁当前广告实例
     */
    public void destroy() {
        MoPubLog.log(CUSTOM, TAG, "Call destroy", mNativeImpl);
        
        // mNativeImpl stays set; a later makeRequest destroys it again, which both loaders ignore
        // because their destroy methods check mIsDestroyed.
        if (mNativeImpl != null) {
            mNativeImpl.destroy();
        }
    }
    
    /**
     * 使用关联的广告位 ID 请求广告
     */
    public void makeRequest() {
        MoPubLog.log(CUSTOM, "Call makeRequest");
        Preconditions.checkNotNull(mActivity);
        Preconditions.checkNotNull(mParams);
        Preconditions.checkNotNull(mAdListener);
        
        // Any earlier loader, MAX or waterfall, is destroyed before a new attempt starts.
        internalInvalidate();
        
        // 优先使用自定义瀑布流聚合
        if (MobileAds.isPreferCustomWaterfallMediation()) {
            MoPubLog.log(CUSTOM, "Use custom waterfall mediation directly");
            tryInternalLoadAvoidFail();
            return;
        }
        
        // 否则使用 MAX 聚合
        AdListener listener = new AdListenerDispatcher(mAdListener) {
            // super is not called, so the dispatcher does not forward this failure; it either
            // starts the waterfall or is only logged.
            @Override
            public void onAdFailed(ErrorCode errorCode) {
                MoPubLog.log(LOAD_FAILED, ADAPTER_NAME_MAX_IMPL, errorCode);
                
                // MAX 加载失败时，若允许则转用自定义瀑布流聚合
                if (MobileAds.isAllowRedirectCustomWaterfallMediation()) {
                    // Runs inside the MAX callback and destroys the MaxNativeAdImpl that is
                    // reporting the failure before the waterfall loader is created.
                    tryInternalLoadAvoidFail();
                } else {
                    MoPubLog.log(CUSTOM, "Custom waterfall mediation is not enabled, waiting for the next refresh");
                }
            }
        };
        
        mNativeImpl = new MaxNativeAdImpl(mActivity, mParams);
        mNativeImpl.setAdListener(listener);
        mNativeImpl.makeRequest();
    }
    
    /**
     * 设置广告事件的监听者。
     * Sets a listener for ad related events.
     */
    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }
}
