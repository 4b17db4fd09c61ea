package unnamed;

public final class KFunctionType extends TypeNameDescriptor {
    /**
     * Shared descriptor for KFunction types, using the arity of FUNCTION.
     */
    public static final KFunctionType KFUNCTION = new KFunctionType(KotlinPackageRef.KFUNCTION_PACKAGE, "KFunction", FunctionKind.FUNCTION.arity);

    public KFunctionType(ClassReference2 packageFqName, String classNamePrefix, int arity) {
        super(packageFqName, classNamePrefix, arity);
    }
}
