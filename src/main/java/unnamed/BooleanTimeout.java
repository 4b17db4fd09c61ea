/*
 * Wraps a boolean and a timeout, passing both unchanged to TimedValue.
 */
package unnamed;

public final class BooleanTimeout extends TimedValue {
    public BooleanTimeout(boolean value, long timeout) {
        super(value, timeout);
    }
}
