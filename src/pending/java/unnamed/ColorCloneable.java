package unnamed;

import java.io.Serializable;

/**
 * The cutout property of an image or a pip item (GridImageItem.stickerStyle,
 * EditableSticker.ground/background); presenters keep copies of it in saved state.
 */
public final class ColorCloneable implements Serializable, Cloneable {

    @Override
    public ColorCloneable clone() {
        try {
            return (ColorCloneable) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
