/*
 * Single-method source of an object; get returns whatever the implementation supplies.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
