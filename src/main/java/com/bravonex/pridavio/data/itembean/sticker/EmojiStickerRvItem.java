package com.bravonex.pridavio.data.itembean.sticker;

/**
 * An entry of the emoji list: 1 a group header, 2 one emoji, 3 the emoji pack to download.
 */
public class EmojiStickerRvItem extends StickerRvItem {
    public int mItemType;
    /**
     * The header's title.
     */
    public String mTypeNme;
}
