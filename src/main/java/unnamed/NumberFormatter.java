package unnamed;

import java.io.File;

/**
 * Texts built from numbers and paths.
 */
public abstract class NumberFormatter {

    /**
     * The path of a file named name inside dir.
     */
    public static String resolvePath(String dir, String name) {
        return dir + File.separator + name;
    }
}
