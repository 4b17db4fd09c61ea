// Stand-in for the outlined string-template steps (Kotlin-compiled StringBuilder code) that MultiTypeHolder2's headshot task callbacks and RolloutParameter name; no library serves them.
package unnamed;

/** Outlined steps of string templates. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** prefix + first + middle + number + last, left open for more appends. */
    public static StringBuilder startMessage(int number, String prefix, String first, String middle, String last) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(number);
        builder.append(last);
        return builder;
    }

    /** Appends value and suffix, and returns the whole text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
