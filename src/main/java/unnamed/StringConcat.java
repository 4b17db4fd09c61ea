package unnamed;

/**
 * String building that the compiled code left as helper calls: the parts are appended in the
 * order given (an event name "basic_" + colour, a file name + "." + extension, a message with two
 * numbers, a text closed with a suffix).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix, first, middle, second, suffix: "width: 0 or height: 5 ...". */
    public static String joinIntPair(int first, String prefix, int second, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
