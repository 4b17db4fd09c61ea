/*
 * Adapts a LazyMemberProperty to a ValueFunction: invoke reads the property's value for the given
 * receiver through get, and the same delegate is returned as both descriptor and owner.
 */
package unnamed;

public final class GetterDelegate extends PropertyBase implements ValueFunction {
    public final LazyMemberProperty delegate;

    public GetterDelegate(LazyMemberProperty delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        return this.delegate.get(value);
    }

    @Override
    public final PropertyGetter getDescriptor() {
        return this.delegate;
    }

    @Override
    public final OwnerDescriptor getOwner() {
        return this.delegate;
    }
}
