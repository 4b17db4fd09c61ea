package unnamed;

/**
 * Adapts a LazyProperty to Supplier, and the descriptor and getter are the property itself.
 */
public final class SuppliedValue extends PropertyBase implements Supplier {
    public final LazyProperty property;

    @Override
    public final OwnerDescriptor descriptor() {
        return this.property;
    }

    @Override
    public final PropertyGetter getter() {
        return this.property;
    }

    @Override
    public final Object invoke() {
        return this.property.get();
    }

    public SuppliedValue(LazyProperty property) {
        this.property = property;
    }
}
