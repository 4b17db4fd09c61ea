// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// a banner view. A load never fills: the listener hears no fill (code 3) on the main looper, the view stays
// empty and has no response info.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener != null) {
            StubAds.reportNoFill(listener);
        }
    }

    /** No ad ever loaded, so there is no response to tell of. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    /** The SDK's shrunk name of loadAd. */
    public void b(AdRequest adRequest) {
        loadAd(adRequest);
    }

    /** The SDK's shrunk name of destroy. */
    public void a() {
        destroy();
    }
}
