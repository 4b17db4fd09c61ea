/*
 * Builds sticker group lists for the sticker presenter as a Callable. Kind 0 returns a fixed
 * starting list: a user-photo group, an emoji group and placeholder groups. Any other kind returns
 * the groups the config provider has stored, or an empty list when that data still needs
 * downloading.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StickerGroupLoader implements Callable {
    /**
     * 0 builds the fixed starting list; any other value loads the stored groups.
     */
    public final int kind;
    public final ImageStickerPresenter owner;

    public StickerGroupLoader(ImageStickerPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        // Throws NullPointerException here if owner is null, before any list is built.
        owner.getClass();
        switch (kind) {
            case 0:
                {
                    ArrayList list = new ArrayList<>();
                    // The user group uses one string for both name id and group id, and so does
                    // the emoji group below.
                    BaseGroupElement element = new StickerGroup();
                    element.mIconPath = "sticker/tab/icon_sticker_addphoto.webp";
                    element.mNameId = "StickerGroup_User";
                    element.mGroupId = "StickerGroup_User";
                    list.add(element);
                    BaseGroupElement element1 = new StickerGroup();
                    element1.mIconPath = "sticker/emoji/classic24.webp";
                    element1.mNameId = "StickerGroup_Emoji";
                    element1.mGroupId = "StickerGroup_Emoji";
                    list.add(element1);
                    // Placeholder groups shown until the real ones are loaded
                    for (int i = 0; i < 5; i++) {
                        StickerGroup group = new StickerGroup();
                        group.isTemp = true;
                        list.add(group);
                    }
                    return list;
                }
            default:
                {
                    List list;
                    if (!TextUtils.isEmpty(null)) {
                        ConfigProvider.getInstance().getClass();
                        list = ConfigProvider.parseList(StickerGroup.class, null);
                    } else {
                        // Groups for config id 3 are loaded only when needDownload(3) is false;
                        // otherwise a new empty ArrayList is returned.
                        list = !ConfigProvider.getInstance().needDownload(3) ? ConfigProvider.getInstance().loadList(3, StickerGroup.class) : new ArrayList<>();
                    }
                    return list;
                }
        }
    }
}
