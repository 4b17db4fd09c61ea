/*
 * Abstract ResultListener that adds no members of its own; subclasses supply the listener's
 * methods.
 */
package unnamed;

public abstract class AbstractCallbackHolder implements ResultListener {
}
