package unnamed;

import java.util.List;

/**
 * Tells the GalleryTypeFragment that holds a folder page that the page added (true) or removed
 * (false) a collage pick: the strip and the count are redrawn, scrolling to the newest pick after an
 * add.
 */
public final class CollageUpdater {
    public final GalleryTypeFragment fragment;

    public CollageUpdater(GalleryTypeFragment fragment) {
        this.fragment = fragment;
    }

    public final void update(List list, boolean added) {
        fragment.refreshCollageSelection(list, added, added);
    }
}
