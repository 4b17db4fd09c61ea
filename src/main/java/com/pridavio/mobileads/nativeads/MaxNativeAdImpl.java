/*
 * Native ad backed directly by a MAX SDK ad view. The constructor configures the view from
 * AdParams, makeRequest starts its load, and setAdListener attaches a MAX listener that turns MAX
 * callbacks into AdListener events for the caller. PridavioNative calls setAdListener before
 * makeRequest. After a successful load, auto-refresh is stopped, so the shown ad stays until the
 * next request.
 */
package com.pridavio.mobileads.nativeads;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.pridavio.mobileads.utils.Strings;

import java.util.Map;

/**
 * 使用 MAX SDK 的 {@link MaxAdView} 进行原生广告加载
 */
class MaxNativeAdImpl extends NativeAd {
    
    private final MaxAdView mAdView;
    
    public MaxNativeAdImpl(Activity activity, AdParams params) {
        super(activity, params);
        // MREC format when the params ask for a medium rectangle, otherwise a standard
        // banner-format view.
        mAdView = new MaxAdView(params.getAdUnitId(),
                params.isMediumRectangle() ? MaxAdFormat.MREC : MaxAdFormat.BANNER,
                activity);
        if (params.getLocalExtraParameter() != null) {
            // Each local extra entry is copied onto the view; a null map skips the loop.
            for (Map.Entry<String, Object> entry : params.getLocalExtraParameter().entrySet()) {
                mAdView.setLocalExtraParameter(entry.getKey(), entry.getValue());
            }
        }
        
        if (params.isAdaptiveSize()) {
            mAdView.setExtraParameter("adaptive_banner", "true");
        }
    }
    
    // Public APIs.
    
    @Override
    public void destroy() {
        // The guard lets PridavioNative destroy the same instance more than once.
        if (mIsDestroyed) {
            return;
        }
        
        mAdView.destroy();
        mIsDestroyed = true;
    }
    
    @Override
    public View getAdView() {
        return mAdView;
    }
    
    @Override
    public void makeRequest() {
        mAdView.loadAd();
    }
    
    @Override
    public void setAdListener(AdListener listener) {
        super.setAdListener(listener);
        // Each call replaces the view's previous MAX listener, and on load that listener reports
        // this wrapper to the caller rather than the MaxAd.
        mAdView.setListener(new MaxNativeAdListenerImpl(MaxNativeAdImpl.this, listener) {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The caller's onAdLoaded runs before focus blocking and before auto-refresh is
                // stopped.
                super.onAdLoaded(ad);
                GoogleAdViewFocusBlockDescendants.performTraversals(mAdView);
                // 关闭自动刷新
                mAdView.stopAutoRefresh();
            }
        });
    }
    
    @Override
    public String toString() {
        // Calling getContextOrDestroy here means building this string destroys the ad if the
        // Activity is gone.
        return "MaxNativeAdImpl{" +
                "mAdView=" + Strings.toString(mAdView) +
                ", mIsDestroyed=" + mIsDestroyed +
                ", mActivity=" + getContextOrDestroy() +
                '}';
    }
}
