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

    /** The bundle keys of several field numbers, each the number in radix 36 (ConstantsHelper.toKey). */
    public static String[] of(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = ConstantsHelper.toKey(fields[i]);
        }
        return keys;
    }
}
