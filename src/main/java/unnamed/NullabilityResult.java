// Stand-in for kotlin-reflect internals (a nullability with its origin, NullabilityQualifierWithMigrationStatus) that ChipSelectionSubscriber's signature-enhancement case names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

/**
 * A nullability, and whether it came from the converted bounds.
 */
public final class NullabilityResult {
    public final NullabilityQualifier qualifier;
    public final boolean fromConverted;

    public NullabilityResult(NullabilityQualifier qualifier, boolean fromConverted) {
        this.qualifier = qualifier;
        this.fromConverted = fromConverted;
    }
}
