package unnamed;

public final class FunctionClassKind extends TypeNameDescriptor {
    public static final FunctionClassKind SUSPEND_FUNCTION;

    static {
        FunctionKind functionKind = FunctionKind.FUNCTION;
        // The index used here is one less than the id of FunctionKind.FUNCTION.
        SUSPEND_FUNCTION = new FunctionClassKind(KotlinPackageRef.FUNCTIONS_PACKAGE, "SuspendFunction", functionKind.id - 1);
    }

    public FunctionClassKind(ClassReference2 classReference2, String name, int index) {
        super(classReference2, name, index);
    }
}
