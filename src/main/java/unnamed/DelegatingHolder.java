/*
 * Abstract base that stores one ClassIdValue, given at construction, as delegate.
 */
package unnamed;

public abstract class DelegatingHolder {
    public final ClassIdValue delegate;

    public DelegatingHolder(ClassIdValue delegate) {
        this.delegate = delegate;
    }
}
