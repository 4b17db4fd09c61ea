/*
 * Wraps one third-party MAX view adapter, created by class name from a waterfall item, and turns
 * its callbacks into at most one load result for the caller: success, failure or a timeout
 * failure. loadNativeAd builds the adapter, starts its load with an internal listener and then
 * posts a timeout on the main looper. The mCompleted flag is set only through cancelTimeout and is
 * shared by the timeout runnable, the internal listener and destroy, so whichever finishes first
 * wins and later load results are dropped. Clicks and impressions are passed through whatever the
 * flag says.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapters.GoogleNativeAdapter;
import com.pridavio.mobileads.data.MaxAdapterParametersImpl;
import com.pridavio.mobileads.data.Waterfall;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLog.AdLogEvent;
import com.pridavio.mobileads.utils.BaseAdFactory;
import com.pridavio.mobileads.utils.Preconditions;

/**
 * 使用自定义原生 Adapter 加载广告，处理加载结果
 */
final class CustomEventNativeAdapter {
    
    /**
     * Receives the forwarded load result plus click and impression events; the constructor's null
     * check means it is never null.
     */
    private MaxAdViewAdapterListener mExternalListener;
    
    // 用于超时的句柄，后面发送一个延时消息或者取消发送延时消息
    private final Handler mHandler;
    
    // 超时后回调加载失败
    private final Runnable mTimeout;
    
    /**
     * Null until loadNativeAd creates it, and null again after destroy; the load callback also
     * reads it to tell Google adapters from the rest.
     */
    private MaxAdViewAdapter customEventNative;
    
    // 请求结束（加载成功、失败、超时或销毁）后置为 true
    private volatile boolean mCompleted;
    
    // Constructors
    
    /**
     * Only one result is forwarded: the load result from the customEventNative or a timeout
     * failure, whichever comes first.
     *
     * @param listener The listener that the adapter will notify with the resulting ad status.
     */
    public CustomEventNativeAdapter(MaxAdViewAdapterListener listener) {
        Preconditions.checkNotNull(listener);
        mExternalListener = listener;
        mCompleted = false;
        // Bound to the main looper, so the timeout runnable runs on the main thread whatever
        // thread loadNativeAd was called from.
        mHandler = new Handler(Looper.getMainLooper());
        mTimeout = new Runnable() {
            @Override
            public void run() {
                // The result may already have arrived, even before postDelayed ran if the adapter
                // answered synchronously; removeCallbacks cannot cancel a post made after it, so
                // this check drops that stale timeout.
                if (mCompleted) {
                    return;
                }
                MoPubLog.log(AdLogEvent.CUSTOM, "CustomEventNativeAdapter() failed with code " + MaxAdapterError.TIMEOUT);
                // Completion is marked before notifying, so a late load result from the adapter is
                // ignored.
                cancelTimeout();
                mExternalListener.onAdViewAdLoadFailed(MaxAdapterError.TIMEOUT);
            }
        };
    }
    
    private void cancelTimeout() {
        // Only the first caller flips mCompleted, so the cancel log appears once per request and
        // repeated calls do nothing.
        if (!mCompleted) {
            mCompleted = true;
            mHandler.removeCallbacks(mTimeout);
            MoPubLog.log(AdLogEvent.CUSTOM, "Cancel timeout task");
        }
    }
    
    /**
     * Builds the listener handed to the third-party adapter; load results are gated on mCompleted,
     * while click and display events are forwarded without that check after the base class logs
     * them.
     */
    private MaxAdViewAdapterListener createListener() {
        return new MaxAdapterListenerImpl() {
            @Override
            public void onAdViewAdClicked() {
                // Only this no-argument click overload forwards; a click reported through the
                // Bundle overload reaches only the base class logger.
                super.onAdViewAdClicked();
                mExternalListener.onAdViewAdClicked();
            }
            
            @Override
            public void onAdViewAdDisplayed(Bundle b) {
                super.onAdViewAdDisplayed(b);
                mExternalListener.onAdViewAdDisplayed(b);
            }
            
            @Override
            public void onAdViewAdLoadFailed(MaxAdapterError error) {
                // Also reached through onAdViewAdDisplayFailed in the base class, so a display
                // failure after a successful load is dropped here rather than sent as a second
                // result.
                if (mCompleted) {
                    return;
                }
                MoPubLog.log(LOAD_FAILED, "onAdViewAdLoadFailed with code " + error);
                cancelTimeout();
                mExternalListener.onAdViewAdLoadFailed(error);
            }
            
            @Override
            public void onAdViewAdLoaded(View adView, Bundle bundle) {
                if (mCompleted) {
                    return;
                }
                MoPubLog.log(LOAD_SUCCESS, "onAdViewAdLoaded with parameter");
                
                cancelTimeout();
    
                // 阻止广告 View 抢占焦点
                GoogleAdViewFocusBlockDescendants.performTraversals(adView);
                
                // 非 Google 适配器的广告 View 设置白色背景
                if (adView != null && !(customEventNative instanceof GoogleNativeAdapter)) {
                    adView.setBackgroundColor(Color.WHITE);
                }
                mExternalListener.onAdViewAdLoaded(adView, bundle);
            }
        };
    }
    
    /**
     * 取消超时并销毁当前适配器
     */
    public void destroy() {
        // Completing first means any callback the adapter still fires during or after onDestroy is
        // ignored.
        cancelTimeout();
        if (null != customEventNative) {
            try {
                // Only adapters that also implement MaxAdapter get onDestroy; an exception there
                // is logged and the reference is still cleared.
                if (customEventNative instanceof MaxAdapter) {
                    ((MaxAdapter) customEventNative).onDestroy();
                }
            } catch (Exception e) {
                MoPubLog.log(CUSTOM_WITH_THROWABLE, "invalidate exception", e);
            }
            customEventNative = null;
        }
    }
    
    /**
     * 根据瀑布流配置项创建第三方适配器并加载广告，超过配置的时间未返回结果则回调超时失败。
     *
     * @param activity activity used to create the adapter and load the ad
     * @param request  request arguments used to request an ad
     * @param item     item configuration for a third party sdk waterfall
     */
    public void loadNativeAd(Activity activity,
                             AdParams request,
                             Waterfall.Item item) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(item);
        
        try {
            // An exception from the factory or from the cast is reported as INVALID_CONFIGURATION
            // before any timeout is posted, and mCompleted stays false.
            customEventNative = (MaxAdViewAdapter) BaseAdFactory.create(activity, item.mCustomEventName);
        } catch (Exception e) {
            MoPubLog.log(CUSTOM, "loadNativeAd() failed with code " + MaxAdapterError.INVALID_CONFIGURATION);
            mExternalListener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }
        
        try {
            MaxAdapterParametersImpl params = new MaxAdapterParametersImpl
                    .Builder(request.getAdUnitId())
                    .setLocalExtraParameters(request.getLocalExtraParameter())
                    .build(item.mCustomEventData);
            customEventNative.loadAdViewAd(params, params.getAdFormat(), activity, createListener());
            // The delay comes from the waterfall item: with 5000 ms, a TIMEOUT failure is sent if
            // no result arrives within 5 s of starting the load.
            mHandler.postDelayed(mTimeout, item.mAdTimeoutDelayMillis);
        } catch (Exception e) {
            MoPubLog.log(LOAD_FAILED, "loadNativeAd() failed with code " + MaxAdapterError.INTERNAL_ERROR);
            // If the adapter already reported a result before throwing, that result stands and
            // INTERNAL_ERROR is not sent.
            if (mCompleted) {
                return;
            }
            cancelTimeout();
            mExternalListener.onAdViewAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }
}
