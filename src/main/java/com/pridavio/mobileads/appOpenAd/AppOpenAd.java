/*
 * Defines the shared state and contract for an app-open ad: the hosting activity, ad unit ID and
 * listener are stored here. Subclasses supply the load, readiness, show and destroy behaviour.
 */
package com.pridavio.mobileads.appOpenAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

abstract class AppOpenAd {

    public Activity mActivity; // 展示页面

    public String mAdUnitId;// 广告位ID

    public AppOpenAdListener mListener;// 广告监听

    /**
     * Bound to the main looper when the instance is created, so subclasses can post listener
     * callbacks and timeouts onto the UI thread from any thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AppOpenAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(AppOpenAdListener listener) {
        mListener = listener;
    }

    /**
     * 广告是否准备就绪
     *
     * @return true准备就绪，或者false未就绪
     */
    public abstract boolean isReady();

    /**
     * 广告加载
     */
    public abstract void load();

    /**
     * 广告展示
     *
     * @param placement 广告展示的场景
     * @return true展示成功，或者false失败
     */
    public abstract boolean show(String placement);

    /**
     * 销毁广告
     */
    public abstract void destroy();
}
