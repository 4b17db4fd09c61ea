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
     * The end of an exhausted iterator or an empty collection's first/last element.
     */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * A `when` over every case of an enum or sealed type fell through: a value this code does not
     * know.
     */
    public static void noWhenBranchMatched() {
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
