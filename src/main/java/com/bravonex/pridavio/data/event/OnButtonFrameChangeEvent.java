/*
 * Event carrying a single int ratio type, given at construction.
 */
package com.bravonex.pridavio.data.event;

public class OnButtonFrameChangeEvent {
    public int mRatioType;

    public OnButtonFrameChangeEvent(int type) {
        this.mRatioType = type;
    }
}
