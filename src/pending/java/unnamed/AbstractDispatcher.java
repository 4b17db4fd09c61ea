/*
 * Abstract base type that implements Interceptor and adds no members.
 */
package unnamed;

public abstract class AbstractDispatcher implements Interceptor {
}
