package com.bravonex.pridavio.data.itembean.effect;

/**
 * An overlay with a front and a back image.
 */
public class OverlayEffectRvItem extends EffectRvItem {
    public String mSourcePath;
    public String mBackSourcePath;
}
