package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * One background picture of the background style editor: its path, the id of the item it comes
 * from (a sticker's creation time, a grid item's id, or the presenter's fixed custom id), and
 * whether it is a custom picture. Two entries are equal when all three match.
 */
public final class BgPath {
    public final String path;
    public final long id;
    public final boolean isCustom;
    /**
     * The blurred preview of a custom picture, once loaded; not part of equality.
     */
    public Bitmap bitmap;

    public BgPath(String path) {
        this(path, 0L, false);
    }

    public BgPath(String path, long id) {
        this(path, id, false);
    }

    public BgPath(String path, long id, boolean isCustom) {
        this.path = path;
        this.id = id;
        this.isCustom = isCustom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BgPath)) {
            return false;
        }
        BgPath other = (BgPath) o;
        return id == other.id && isCustom == other.isCustom && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, id, isCustom);
    }
}
