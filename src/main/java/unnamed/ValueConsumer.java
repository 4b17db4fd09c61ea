/*
 * Callback that receives a value together with a set of valid ids.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value, SparseBoolWrapper validIds);
}
