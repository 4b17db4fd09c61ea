// Stand-in for Dagger (Preconditions) internals that MultiTypeHolder2 case get names; nothing in the app creates that case.
package unnamed;

/** The provider's null check. */
public final class br3 {
    private br3() {
    }

    public static Object d(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
