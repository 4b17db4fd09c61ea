package com.bravonex.pridavio.data.itembean.effect;

/**
 * A texture blended over the photo with one of the blend modes.
 */
public class BlendEffectRvItem extends EffectRvItem {
    public String mSourcePath;
    public int mBlendType;
}
