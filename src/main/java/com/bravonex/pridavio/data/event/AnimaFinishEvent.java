package com.bravonex.pridavio.data.event;

/**
 * Posted when the editor's panel animation ends.
 */
public class AnimaFinishEvent {

    public boolean mShowAd;
    public boolean mClose;

    public AnimaFinishEvent(boolean showAd, boolean close) {
        this.mShowAd = showAd;
        this.mClose = close;
    }
}
