package com.bravonex.pridavio.data.event;

/**
 * Posted when the selected item of the editor changes. The type marks the category: 0 none,
 * 1 text, 2 bitmap, 3 grid image, 4 freestyle photo, 5 cleared.
 */
public class SelectedItemChangedEvent {

    public final int mType;
    public final boolean mSelectSameItem;
    public final int mTouchType;

    public SelectedItemChangedEvent(int type) {
        this(type, false, -1);
    }

    public SelectedItemChangedEvent(int type, boolean selectSameItem, int touchType) {
        this.mType = type;
        this.mSelectSameItem = selectSameItem;
        this.mTouchType = touchType;
    }

    public int getType() {
        return mType;
    }

    public boolean isSelectSameItem() {
        return mSelectSameItem;
    }
}
