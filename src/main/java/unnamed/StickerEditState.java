package unnamed;

/**
 * Whether a sticker is in the crop page's edit mode (CropLayoutHelper: the preview fills the
 * container while editing, and is cropped a little larger, 1.1x, while processing).
 */
public final class StickerEditState {
    public boolean editing;

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
