package com.bravonex.pridavio.data.itembean.sticker;

/**
 * A sticker the user made; selected ones are deleted together.
 */
public class UserStickerRvItem extends StickerRvItem {
    public boolean mIsSelected;
}
