/*
 * Holds a delegate that must not be null (getClass throws on null) and names it in toString.
 */
package unnamed;

public final class DelegatingWrapper implements CompanionObject {

	public final AbstractCallbackHolder delegate;

	public DelegatingWrapper(AbstractCallbackHolder delegate) {
		delegate.getClass();
		this.delegate = delegate;
	}

	@Override public final String toString() {
		return getClass().getName() + ": " + delegate;
    }
}
