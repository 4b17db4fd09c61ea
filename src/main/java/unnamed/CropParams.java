package unnamed;

/**
 * The body-adjust state of a grid image (GridImageItem.maskConfig).
 */
public final class CropParams extends FilterPoint implements Cloneable {

    /** The unadjusted picture shown while comparing (the contrast view), and the mask view's texture. */
    public transient TextureInfo contrastTexture;
    public transient TextureInfo maskTexture;
    /** The body detect result the adjust tools work from (DispatchRunnable7 case 0 stores it with the state). */
    public transient DetectResult detectResult;
    /**
     * The picture the body tools start from: each new body-adjust result is loaded into it
     * (BodyAdjustCallback), as into the grid item's current texture.
     */
    public final transient TextureInfo texture = new TextureInfo();
    /** Which of the two views the compare toggle shows; at most one is on. */
    public transient boolean showContrast;
    public transient boolean showMask;
    /** The texture size stashed while the mask view shows its own size. */
    public transient int savedWidth;
    public transient int savedHeight;
    /** The image size before a height change, swapped back on cancel. */
    public transient ImageSize savedSize;
    /** False while the body-adjust screen edits this state; true once it let go of it. */
    public transient boolean reserved = true;
    /**
     * The detail entries of the pending adjustment; the apply button counts the state as unchanged
     * only while there are none and the offset is near zero. No tool records entries here yet.
     */
    public transient java.util.List<Object> detail;

    /** The edited texture's size: the image size the tools measure against. */
    public int getTextureWidth() {
        return imageWidth;
    }

    public void setTextureWidth(int width) {
        imageWidth = width;
    }

    public int getTextureHeight() {
        return imageHeight;
    }

    public void setTextureHeight(int height) {
        imageHeight = height;
    }

    /** The body-adjust item being edited (its id, e.g. "Slim_Manual"). */
    public String getSelectedItemId() {
        return itemId;
    }

    public void setSelectedItemId(String id) {
        itemId = id;
    }

    /** Drops the pending adjustment: no change and no item being edited. */
    public void reset() {
        offset = 0.0f;
        itemId = null;
    }

    /**
     * Gives the resizable shape tool its default half sizes for the current image: a square whose
     * half side is 0.16 of the image's longer side, capped at half the shorter side (scaleFor),
     * as a fraction of the width (scaleX) and of the height (scaleY).
     */
    public void update() {
        scaleX = scaleFor(0.16f);
        scaleY = imageWidth > 0 && imageHeight > 0 ? scaleX * imageWidth / imageHeight : scaleX;
    }

    public CropParams copy() {
        try {
            CropParams copy = (CropParams) super.clone();
            copy.copyPoints();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
