package unnamed;

import java.util.ArrayList;

/**
 * The sticker entries kept for the sticker screen; ImageStickerPresenter reads the list when it
 * records which sticker groups an edit used.
 */
public final class StickerCache {
    public static final ArrayList entries = new ArrayList();

    private StickerCache() {
    }
}
