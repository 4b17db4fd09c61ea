package com.pridavio.mobileads.nativeads;

/**
 * The layout of a native ad view and the ids of its parts, for the renderers that fill it.
 */
public class ViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;

    public ViewBinder(int layoutId, int iconImageId, int titleId, int textId, int callToActionId) {
        this.layoutId = layoutId;
        this.iconImageId = iconImageId;
        this.titleId = titleId;
        this.textId = textId;
        this.callToActionId = callToActionId;
    }
}
