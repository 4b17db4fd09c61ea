/*
 * An encoder whose write always throws the exception that ArrayHelper.createException builds from
 * the input; nothing is written.
 */
package unnamed;

public final class ThrowingEncoder implements Encoder {

    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void write(Object o, Object o2) {
        throw ArrayHelper.createException(o);
    }
}
