/*
 * Declares one operation that maps a ResolvableType to an int.
 */
package unnamed;

public interface Resolver extends BaseResolver {
    int resolve(ResolvableType type);
}
