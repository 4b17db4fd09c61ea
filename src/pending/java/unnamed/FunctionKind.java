package unnamed;

public final class FunctionKind extends TypeNameDescriptor {
    public static final FunctionKind FUNCTION;

    static {
        // The only predefined kind, for built-in classes named with the Function prefix.
        FUNCTION = new FunctionKind(KotlinPackageRef.BUILT_INS_PACKAGE, "Function", 254);
    }

    public FunctionKind(ClassReference2 packageName, String classNamePrefix, int flags) {
        super(packageName, classNamePrefix, flags);
    }
}
