// Stand-in for kotlin-reflect internals (its type model) that AbstractAnnotatedType and the copied type classes name; nothing in the app creates such a type.
package unnamed;

/**
 * The attributes of a type, as the copies pass them on (kotlin-reflect's TypeAttributes; the
 * copies also name the invariant projection through it): DEFAULT carries none.
 */
public final class Variance2 {
    public static final Variance2 DEFAULT = new Variance2("");
    public static final Variance2 INVARIANT = new Variance2("");

    public final String label;

    public Variance2(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
