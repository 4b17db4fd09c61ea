package com.bravonex.pridavio.data.event;

/**
 * Posted when an edit panel opens or closes, with the panel's height, the background colour to
 * use and whether the view matrix is reset.
 */
public class OpenCloseFragmentEvent {

    public boolean mOpen;
    public int mBottomHeight;
    public int mCurrentBgColor;
    public boolean mNeedResetMatrix;
    /**
     * On close: whether the editor's toolbar shows again once the panel is gone.
     */
    public boolean mShowToolbar;

    public OpenCloseFragmentEvent(boolean open, int bottomHeight, int currentBgColor, boolean needResetMatrix) {
        this.mOpen = open;
        this.mBottomHeight = bottomHeight;
        this.mCurrentBgColor = currentBgColor;
        this.mNeedResetMatrix = needResetMatrix;
    }
}
