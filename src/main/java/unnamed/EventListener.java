package unnamed;

/**
 * A content presenter's package check (ImageStickerPresenter, ImageTattooPresenter): with
 * needRemoteVersion set, it fetches the package again when the remote version is newer than the
 * stored one.
 */
public interface EventListener {
    void onCheckRemoteVersion(boolean needRemoteVersion);
}
