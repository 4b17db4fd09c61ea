/*
 * Immutable key of five values whose hash uses only the separator, tag and name; items and weight
 * do not affect it.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenKey2 {
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String tag;

    public TokenKey2(ArrayList items, char separator, double weight, String name, String tag) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final int hashCode() {
        return combineHash(separator, tag, name);
    }

    /**
     * Modified version of {@link TokenKey2#hashCode} which doesn't require creating an object instance.
     */
    public static int combineHash(char separator, String tag, String name) {
        // combineHash lets callers compute the same hash from the three parts alone; a null name
        // throws NullPointerException.
        int hash = HashUtils.combine(separator * 31, 31, tag);
        return name.hashCode() + hash;
    }
}
