package com.bravonex.pridavio.data.event;

/**
 * Posted when the state of a bottom menu entry changes: its type id, and for the ratio menu
 * (type 28) the ratio type it now shows.
 */
public class OnMenuStateChangeEvent {

    public int mRatioType;
    public int mType;

    public OnMenuStateChangeEvent(int ratioType, int type) {
        this.mRatioType = ratioType;
        this.mType = type;
    }
}
