// Stand-in for the picture list of the lost image-switch page that TaskDispatcher case 0 names; nothing in the app creates that page.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the switch page offers (their paths) and the one chosen.
 */
public class ImageSource {
    public final List<String> paths = new ArrayList<>();
    public int selectedIndex = -1;

    /** The picture at index is gone from the device (or the index is outside the list). */
    public boolean isMissing(int index) {
        if (index < 0 || index >= paths.size()) {
            return true;
        }
        String path = paths.get(index);
        return path == null || !new File(path).exists();
    }

    /** Chooses the picture at index; false when the index is outside the list. */
    public boolean select(int index) {
        if (index < 0 || index >= paths.size()) {
            return false;
        }
        selectedIndex = index;
        return true;
    }

    /** Drops the pictures that are gone from the device. */
    public void removeMissing() {
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (isMissing(i)) {
                paths.remove(i);
            }
        }
    }
}
