package com.bravonex.pridavio.data.event;

/**
 * Posted when the editor restores its bottom panel: at the start or at the end of it, with the
 * panel's height.
 */
public class RestoreFragmentEvent {

    public boolean start;
    public int mBottomHeight;

    public RestoreFragmentEvent(boolean start, int bottomHeight) {
        this.start = start;
        this.mBottomHeight = bottomHeight;
    }
}
