package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Order of the font folder browser's entries (ImportFontPresenter, kind 26): by file name, ignoring
 * case.
 */
public final class PathComparator implements Comparator<String> {
    public final int kind;

    public PathComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        return new File(first).getName().compareToIgnoreCase(new File(second).getName());
    }
}
