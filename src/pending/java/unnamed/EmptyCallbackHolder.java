/*
 * Implements PlayerListener3 and declares no members of its own.
 */
package unnamed;

public final class EmptyCallbackHolder implements PlayerListener3 {
}
