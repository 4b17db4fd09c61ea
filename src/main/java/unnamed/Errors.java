// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class Errors {

    private Errors() {
    }

    /** Reports a deserialized value that does not match what was expected. */
    public static void reportMismatch(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
