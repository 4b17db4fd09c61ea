package unnamed;

import android.text.TextUtils;

/**
 * A media entry of the gallery: its file path and pixel size. Two entries are equal when their
 * paths are, so a path-only entry finds its row in a list.
 */
public class AdapterItem {
    public String path;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof AdapterItem && TextUtils.equals(this.path, ((AdapterItem) o).path);
    }

    @Override
    public int hashCode() {
        return this.path != null ? this.path.hashCode() : 0;
    }
}
