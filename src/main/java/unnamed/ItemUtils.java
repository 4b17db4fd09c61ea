package unnamed;

/** Kind checks on the items of the edited container. */
public final class ItemUtils {
    private ItemUtils() {
    }

    /** A sticker of any kind (plain, bitmap or editable); grid pictures and null are not. */
    public static boolean isSticker(BaseItem item) {
        return item instanceof StickerItem;
    }
}
