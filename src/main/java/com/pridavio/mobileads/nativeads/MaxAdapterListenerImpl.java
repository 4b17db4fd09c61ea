/*
 * Base MAX view-adapter listener that logs every callback and funnels overloads into one method
 * each: the no-argument click, display, hide and load callbacks pass null to their Bundle forms.
 * Subclasses override these methods to forward events. Collapse, expand, display failure and the
 * no-Bundle display, hide and load methods are final. A display failure is rerouted into
 * onAdViewAdLoadFailed, so subclasses see it as a load failure.
 */
package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CLICKED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_SUCCESS;

import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.Strings;

/**
 * 适配 MAX SDK 的监听器回调事件，监听[加载]、[显示]、[点击]等回调
 * 默认只记录日志，子类可覆盖增加对应逻辑
 */
class MaxAdapterListenerImpl implements MaxAdViewAdapterListener {
    
    public MaxAdapterListenerImpl() {}
    
    @Override
    public void onAdViewAdClicked() {
        // A subclass that overrides this no-argument form replaces the delegation, so the Bundle
        // overload is not called for those clicks.
        onAdViewAdClicked(null);
    }
    
    @Override
    public void onAdViewAdClicked(Bundle b) {
        MoPubLog.log(CLICKED, "onAdViewAdClicked");
    }
    
    @Override
    public final void onAdViewAdCollapsed() {
        MoPubLog.log(CUSTOM, "onAdViewAdCollapsed");
    }
    
    @Override
    public final void onAdViewAdDisplayFailed(MaxAdapterError error) {
        // 展示失败按加载失败处理
        MoPubLog.log(SHOW_FAILED, "onAdViewAdDisplayFailed");
        // Dispatches virtually, so an overriding subclass's load-failure logic also runs for
        // display failures.
        onAdViewAdLoadFailed(error);
    }
    
    @Override
    public final void onAdViewAdDisplayed() {
        onAdViewAdDisplayed(null);
    }
    
    @Override
    public void onAdViewAdDisplayed(Bundle b) {
        // The bundle is null when this is reached through the no-argument overload.
        MoPubLog.log(SHOW_SUCCESS, "onAdViewAdDisplayed with parameter " + Strings.toString(b));
    }
    
    @Override
    public final void onAdViewAdExpanded() {
        MoPubLog.log(CUSTOM, "onAdViewAdExpanded");
    }
    
    @Override
    public final void onAdViewAdHidden() {
        onAdViewAdHidden(null);
    }
    
    @Override
    public void onAdViewAdHidden(Bundle b) {
        MoPubLog.log(DID_DISAPPEAR, "onAdViewAdHidden");
    }
    
    @Override
    public void onAdViewAdLoadFailed(MaxAdapterError error) {
        MoPubLog.log(LOAD_FAILED, "onAdViewAdLoadFailed");
    }
    
    @Override
    public final void onAdViewAdLoaded(View adView) {
        // Views reported without extras arrive at the Bundle overload with a null bundle.
        onAdViewAdLoaded(adView, null);
    }
    
    @Override
    public void onAdViewAdLoaded(View adView, Bundle b) {
        MoPubLog.log(LOAD_SUCCESS, "onAdViewAdLoaded with parameter " + Strings.toString(b));
    }
}
