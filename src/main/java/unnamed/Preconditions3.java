package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers the code calls where a required value is missing.
 */
public final class Preconditions3 {

    private Preconditions3() {
    }

    /**
     * Always throws a NullPointerException carrying the message, e.g. "Missing required view with
     * ID: ..." from a view binding's bind().
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /**
     * A required value was null, e.g. "Null transportName" from the transport event form: throws as
     * fail does.
     */
    public static void reportError(String message) {
        fail(message);
    }

    /** A required argument was null, e.g. "MediaMuxerCaptureWrapper is null": throws as fail does. */
    public static void throwNullPointer(String message) {
        fail(message);
    }

    /**
     * The end of an exhausted iterator or an empty collection's first/last element.
     */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * A `when` over every case of an enum or sealed type fell through: a value this code does not
     * know.
     */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The else of a `when` that names every case: a value none of its branches expects.
     */
    public static void throwUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A parameter that may not be null was given null (Kotlin's parameter check).
     */
    public static void throwNullParameter(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    /**
     * Rethrows e unchanged when unchecked, else wrapped in a RuntimeException.
     */
    public static void propagate(Throwable e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        throw new RuntimeException(e);
    }

    /**
     * A generated serializer met an element index its descriptor does not hold (kotlinx's UnknownFieldException).
     */
    public static void throwUnknownField(int index) {
        throw new kotlinx.serialization.UnknownFieldException(index);
    }
}
