package unnamed;

/**
 * How a sticker's cut-out bitmap is laid on its texture (TaggedCallback's cutout result resets it,
 * then sets the two aspect ratios, a quarter-turn rotation and the flips). It holds the values;
 * the drawing that reads them is not in the first commit.
 */
public final class StickerTextureTransform {
    /** The sticker's source ratio and the bitmap's own ratio (width / height). */
    public float sourceRatio = 1.0f;
    public float bitmapRatio = 1.0f;
    /** Quarter turns. */
    public int rotation;
    public boolean flipX;
    public boolean flipY;

    public void reset() {
        sourceRatio = 1.0f;
        bitmapRatio = 1.0f;
        rotation = 0;
        flipX = false;
        flipY = false;
    }

    public void setAspectRatio(float sourceRatio, float bitmapRatio) {
        this.sourceRatio = sourceRatio;
        this.bitmapRatio = bitmapRatio;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }
}
