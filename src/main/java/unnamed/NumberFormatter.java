package unnamed;

import java.io.File;

/**
 * Texts built from numbers and paths.
 */
public abstract class NumberFormatter {

    /**
     * prefix followed by the number, e.g. "Purchase state, 1".
     */
    public static String format(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The path of a file named name inside dir.
     */
    public static String resolvePath(String dir, String name) {
        return dir + File.separator + name;
    }

    /**
     * One step of a data class's hash: (hash + value) * multiplier.
     */
    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
