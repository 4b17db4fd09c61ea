package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a LazyProperty to Function0, and the descriptor and getter are the property itself.
 */
public final class SuppliedValue extends PropertyBase implements Function0 {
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
