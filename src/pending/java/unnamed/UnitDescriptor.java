package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnitDescriptor extends KindDescriptor {
    /**
     * Shared instance named "Unit". Reuse it rather than constructing another.
     */
    public static final UnitDescriptor UNIT = new UnitDescriptor("Unit", BuilderLambdas.UNIT);

    public UnitDescriptor(String str, Function1 function1) {
        super(str, function1);
    }
}
