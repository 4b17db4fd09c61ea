/*
 * A slot that can be both read and written, exposing its state and a setter.
 */
package unnamed;

public interface ValueSlot extends ValueReader, ValueWriter {
    ResultCallback3 getState();
    void set(Object value);
}
