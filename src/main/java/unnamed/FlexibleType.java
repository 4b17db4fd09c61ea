// Stand-in for kotlin-reflect internals (a flexible type of the copied AbstractType) that ItemComparator case 0 names; nothing in the app creates that case.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A type between a lower and an upper bound (the copy's flexible type): the case only tests for it. */
public abstract class FlexibleType extends AbstractType {
    public FlexibleType(Function0 supplier) {
        super(supplier);
    }
}
