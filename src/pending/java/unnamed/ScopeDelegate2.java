/*
 * Wraps one DelegateScope and returns that same object from both getDelegateView and getDelegate.
 */
package unnamed;

public final class ScopeDelegate2 extends PropertyBase {
    public final DelegateScope property;

    public ScopeDelegate2(DelegateScope property) {
        this.property = property;
    }

    @Override
    public final DelegateView getDelegateView() {
        return this.property;
    }

    @Override
    public final NsManifestObject getDelegate() {
        return this.property;
    }
}
