package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A folder of the gallery: the MediaStore bucket id (or "import" / "Portrait" for the special
 * rows), its shown name, its directory path and the photos in it, newest first. Folders with the
 * same path are equal, so rows of one directory gather in one folder.
 */
public class FolderItem {
    public String id;
    public String name;
    public String path;
    public final ArrayList<GalleryItem> items = new ArrayList<>();
    public GalleryItem coverItem;
    public long latestDate;

    public final void add(GalleryItem item) {
        this.items.add(item);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof FolderItem && TextUtils.equals(this.path, ((FolderItem) o).path);
    }

    @Override
    public int hashCode() {
        return this.path != null ? this.path.hashCode() : 0;
    }
}
