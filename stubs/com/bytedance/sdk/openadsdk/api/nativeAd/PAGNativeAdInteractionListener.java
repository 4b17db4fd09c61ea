// Stand-in for the Pangle ads SDK internals that MultiTypeHandler's Pangle native-ad case names (not served); nothing in the app creates that case.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** What a shown Pangle native ad reports: clicked, shown, dismissed. */
public interface PAGNativeAdInteractionListener {
    void onAdClicked();

    void onAdShowed();

    void onAdDismissed();
}
