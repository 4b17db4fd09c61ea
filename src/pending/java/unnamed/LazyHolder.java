package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder extends ClassDescriptor {

    /**
     * Computed once, on first access, from ServiceSupplier.defaultBuiltIns.
     */
    public static final Lazy lazyValue = LazyKt.lazy(ServiceSupplier.defaultBuiltIns);

    public LazyHolder(ClassifierDescriptor classifier) {
        super(classifier);
    }
}
