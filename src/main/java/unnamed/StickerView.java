package unnamed;

/**
 * The sticker screen as its presenter sees it (StickerFragment).
 */
public interface StickerView extends OutlineHost {
}
