// Stand-in for Kotlin's string-template builder that DispatchHolder case 25 names.
package unnamed;

public final class StringUtil {

    private StringUtil() {
    }

    /** The three parts joined in order (a null part reads "null", as in a Kotlin string template). */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
