package unnamed;

/**
 * Combines ReadableValue and Supplier without adding members.
 */
public interface ValueProvider2 extends ReadableValue, Supplier {
}
