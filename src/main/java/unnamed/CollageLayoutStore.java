package unnamed;

import java.util.List;

/**
 * The collage layout groups last loaded from res/raw/local_collage_layout
 * (ImageLoadUtils.loadCollageLayouts); null until the first load. The layout page shows them
 * without loading again.
 */
public final class CollageLayoutStore {
    public static List layoutGroups;
}
