package com.pridavio.mobileads.appOpenAd;

import com.pridavio.mobileads.data.ErrorCode;

/**
 * Every callback carries the ad unit ID of the ad that raised it. Load failures and show failures
 * use separate callbacks.
 */
public interface AppOpenAdListener {

    /**
     * 广告被点击的回调通知
     *
     * @param adUnitId 广告位ID
     */
    void onAppOpenAdClicked(String adUnitId);

    /**
     * 广告被关闭的回调通知
     *
     * @param adUnitId 广告位ID
     */
    void onAppOpenAdDismissed(String adUnitId);

    /**
     * 广告加载失败的回调通知
     *
     * @param adUnitId  广告位ID
     * @param errorCode 错误码
     */
    void onAppOpenAdFailed(String adUnitId, ErrorCode errorCode);

    /**
     * 广告加载成功的回调通知
     *
     * @param adUnitId 广告位ID
     */
    void onAppOpenAdLoaded(String adUnitId);

    /**
     * 广告显示失败的回调通知
     *
     * @param adUnitId  广告位ID
     * @param errorCode 错误码
     */
    void onAppOpenAdShowError(String adUnitId, ErrorCode errorCode);

    /**
     * 广告显示成功的回调通知
     *
     * @param adUnitId 广告位ID
     */
    void onAppOpenAdShown(String adUnitId);
}
