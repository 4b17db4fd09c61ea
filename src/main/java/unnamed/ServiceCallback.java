/*
 * A callback type that adds no members beyond those of OutlineHost.
 */
package unnamed;

public interface ServiceCallback
extends OutlineHost {
}
