package unnamed;

/**
 * A placement in the preview: translation in normalized view units, scale, and rotation in
 * degrees. The editor animates an item from one to another.
 */
public final class Transform2D {
    public float tx;
    public float ty;
    public float scale;
    public float rotation;

    public Transform2D(float tx, float ty, float scale) {
        this(tx, ty, scale, 0.0f);
    }

    public Transform2D(float tx, float ty, float scale, float rotation) {
        this.tx = tx;
        this.ty = ty;
        this.scale = scale;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Transform2D)) {
            return false;
        }
        Transform2D other = (Transform2D) o;
        return Float.compare(tx, other.tx) == 0 && Float.compare(ty, other.ty) == 0
                && Float.compare(scale, other.scale) == 0 && Float.compare(rotation, other.rotation) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(tx, ty, scale, rotation);
    }

    /** tx and ty under the names of the AI beauty presenter. */
    public float getTranslateX() { return tx; }
    public float getTranslateY() { return ty; }
}
