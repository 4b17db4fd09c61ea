package unnamed;

import java.io.File;

/**
 * String building helpers: each appends its parts to the builder in order and gives the text.
 */
public final class StringBuilderUtils {

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildString(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * The message followed by the file's path.
     */
    public static String concat(File file, String message) {
        return message + file;
    }
}
