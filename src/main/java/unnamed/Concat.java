// Stand-in for Kotlin's string-template builder that DispatchHolder case 25 names.
package unnamed;

public final class Concat {

    private Concat() {
    }

    public static StringBuilder join(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
