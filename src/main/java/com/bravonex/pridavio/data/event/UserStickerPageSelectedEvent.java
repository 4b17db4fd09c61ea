package com.bravonex.pridavio.data.event;

/**
 * Posted when a page of the sticker pager is selected; carries the page.
 */
public class UserStickerPageSelectedEvent {

    public int mType;

    public UserStickerPageSelectedEvent(int type) {
        this.mType = type;
    }
}
