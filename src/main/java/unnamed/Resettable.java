/*
 * Declares one operation, reset, for types that can return to a starting state.
 */
package unnamed;

public interface Resettable {
    void reset();
}
