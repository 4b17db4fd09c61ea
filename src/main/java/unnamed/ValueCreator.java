/*
 * Declares one method that builds a value from a Firebase component container.
 */
package unnamed;

public interface ValueCreator {
    public Object resolve(com.google.firebase.components.ComponentContainer params);
}
