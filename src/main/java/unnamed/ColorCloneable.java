package unnamed;

import java.io.Serializable;

/**
 * The cutout property of an image or a pip item (GridImageItem.stickerStyle,
 * EditableSticker.ground/cutoutProperty); presenters keep copies of it in saved state. Its transform
 * places the cutout in the item.
 */
public final class ColorCloneable implements Serializable, Cloneable {
    private TransformState2 transform = new TransformState2();

    public TransformState2 getTransform() {
        return this.transform;
    }

    public boolean isSame(ColorCloneable other) {
        return other != null && this.transform.isEqualTo(other.transform);
    }

    public boolean isSameAs(ColorCloneable other) {
        return isSame(other);
    }

    @Override
    public ColorCloneable clone() throws CloneNotSupportedException {
        ColorCloneable clone = (ColorCloneable) super.clone();
        clone.transform = this.transform.clone();
        return clone;
    }
}
