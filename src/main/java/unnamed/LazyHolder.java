/*
 * Wraps a ClassifierDescriptor and shares one class-wide lazy value, which is built from
 * ServiceSupplier.defaultBuiltIns on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder implements ClassDescriptor {
    public final ClassifierDescriptor classifier;

    public static final Lazy lazyValue = LazyKt.lazy(ServiceSupplier.defaultBuiltIns);

    public LazyHolder(ClassifierDescriptor classifier) {
        this.classifier = classifier;
    }
}
