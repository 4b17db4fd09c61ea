package com.bravonex.pridavio.data.itembean.text;

/**
 * A text alignment button: 0 left, 1 centre, 2 right.
 */
public class TextAglinRvItem {
    public int mAlignment;
    public int mResourceId;

    public TextAglinRvItem(int alignment, int resourceId) {
        mAlignment = alignment;
        mResourceId = resourceId;
    }
}
