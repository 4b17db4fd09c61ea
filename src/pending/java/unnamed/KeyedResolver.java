/*
 * A single-method contract that maps a key object to a ResolvedValue.
 */
package unnamed;

public interface KeyedResolver {
    ResolvedValue resolve(Object key);
}
