// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** Small string-building helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and then c, and returns the whole text ("a.b" and '.' give "a.b."). */
    public static String appendChar(StringBuilder builder, String value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }
}
