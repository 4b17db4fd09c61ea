// Stand-in for Kotlin's string-template builder that DispatchHolder case 25 names.
package unnamed;

public final class StringUtil {

    private StringUtil() {
    }

    public static StringBuilder builderFrom(String s) {
        return new StringBuilder(s);
    }
}
