/*
 * Abstract base for the native ad loaders, holding the request parameters, the caller's listener,
 * a destroyed flag and a weak Activity reference. Subclasses load through makeRequest and get the
 * Activity through getContextOrDestroy, which tears the instance down once the Activity is gone.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;

import android.app.Activity;
import android.view.View;

import com.pridavio.mobileads.logging.MoPubLog;

import java.lang.ref.WeakReference;

abstract class NativeAd {
    
    // 广告 Listener
    public AdListener mAdListener;
    
    // 是否已销毁
    public boolean mIsDestroyed;
    
    // 请求原生广告参数
    public AdParams mParams;
    
    // 广告请求 context
    public WeakReference<Activity> mActivity;
    
    // Constructors
    
    public NativeAd(Activity activity, AdParams params) {
        mParams = params;
        // Held weakly so a pending ad request does not keep a finished Activity alive.
        mActivity = new WeakReference<>(activity);
    }
    
    // Activity 已被回收时销毁当前实例并返回 null
    public Activity getContextOrDestroy() {
        Activity result = mActivity.get();
        // Null means the Activity was collected or destroy cleared the reference; callers must
        // stop when they get null.
        if (result == null) {
            destroy();
            MoPubLog.log(CUSTOM,
                    "Weak reference to Context in NativeAd became null. This instance of NativeAd is destroyed" +
                            " and No more requests will be processed.");
        }
        
        return result;
    }
    
    public boolean isDestroyed() {
        return mIsDestroyed;
    }
    
    // Public APIs
    
    public abstract void destroy();
    
    public abstract View getAdView();
    
    public abstract void makeRequest();
    
    public void setAdListener(AdListener listener) {
        // Subclasses read this field directly; PridavioNativeAdImpl swaps in a no-op listener when
        // destroyed.
        mAdListener = listener;
    }
}
