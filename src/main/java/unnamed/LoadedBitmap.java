package unnamed;

/** A bitmap load's result (MediaMetadataUtils.loadBitmap): the decoded bitmap in value, null when decoding failed. */
public final class LoadedBitmap {
    public final Object value;

    public LoadedBitmap(Object value) {
        this.value = value;
    }
}
