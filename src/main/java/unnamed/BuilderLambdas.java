// Stand-in for library internals (the builder lambdas of descriptors) that UnitDescriptor names; only AppHelpers.createUnitDescriptors, which nothing in the app calls, uses them.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuilderLambdas {
    /** Builds nothing: the Unit descriptor has no elements. */
    public static final Function1 UNIT = builder -> Unit.INSTANCE;

    private BuilderLambdas() {
    }
}
