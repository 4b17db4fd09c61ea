package com.bravonex.pridavio.data.itembean;

/**
 * An entry of the save page's share list: its icon, the share target (0 the system chooser,
 * 1 Facebook, 2 Instagram, 3 Messenger, 4 WhatsApp, 5 Telegram) and its name.
 */
public class SaveShareItemBean {
    public final int iconRes;
    public final int type;
    public final int nameRes;

    public SaveShareItemBean(int iconRes, int type, int nameRes) {
        this.iconRes = iconRes;
        this.type = type;
        this.nameRes = nameRes;
    }
}
