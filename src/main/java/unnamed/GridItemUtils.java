package unnamed;

import android.text.TextUtils;

/** Checks on the collage's grid cells. */
public final class GridItemUtils {
    private GridItemUtils() {
    }

    /** A cell can be dragged onto another only when it holds a picture. */
    public static boolean isSwappable(GridImageItem cell) {
        return cell != null && !TextUtils.isEmpty(cell.imagePath);
    }
}
