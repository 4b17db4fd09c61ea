package unnamed;

public final class KSuspendFunctionKind extends TypeNameDescriptor {
    /**
     * Shared instance named "KSuspendFunction", with its arity taken from SUSPEND_FUNCTION.
     */
    public static final KSuspendFunctionKind instance = new KSuspendFunctionKind(KotlinPackageRef.packageName, "KSuspendFunction", FunctionClassKind.SUSPEND_FUNCTION.arity);

    public KSuspendFunctionKind(QualifiedName packageName, String name, int arity) {
        super(packageName, name, arity);
    }
}
