// Stand-in for kotlin-reflect (CallableReference.NO_RECEIVER) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** The receiver a property reference has when none is bound. */
public final class PropertyDefaults {
    public static final Object UNBOUND = new Object();

    private PropertyDefaults() {
    }
}
