/*
 * Callbacks a native ad reports: click, load failure with an error code, impression, and a
 * successful load.
 */
package com.pridavio.mobileads.nativeads;

import com.pridavio.mobileads.data.ErrorCode;

public interface AdListener {
    public void onAdClicked();

    public void onAdFailed(ErrorCode errorCode);

    public void onAdImpression();

    public void onAdLoaded(NativeAd nativeAd);
}
