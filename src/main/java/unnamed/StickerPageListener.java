package unnamed;

/**
 * The sticker screen as its pages see it (StickerFragment): the user sticker page switches the
 * screen's edit mode through it.
 */
public interface StickerPageListener {
}
