package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnitDescriptor extends KindDescriptor {
    /**
     * Shared instance named "Unit". Reuse it rather than constructing another.
     */
    public static final UnitDescriptor UNIT = new UnitDescriptor("Unit", BuilderLambdas.UNIT);

    /**
     * A unit entry's descriptor (AppHelpers.createUnitDescriptors): named by the entry's position,
     * with no builder.
     */
    public UnitDescriptor(DescriptorFactory factory, int ordinal) {
        this("Unit" + ordinal, null);
    }

    public UnitDescriptor(String str, Function1 function1) {
        super(str, function1);
    }
}
