/*
 * Constant holding a short value, typed as the module's built-in primitive short and printed in
 * Kotlin source form.
 */
package unnamed;

public final class ShortConstant extends BaseConstant {
    public ShortConstant(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public final KotlinType getType(ModuleContext module) {
        module.getClass();
        BuiltInTypes builtIns = module.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveKind.SHORT);
    }

    @Override
    public final String toString() {
        // A value of 5 prints as "5.toShort()" and -3 as "-3.toShort()".
        return ((Number) value).intValue() + ".toShort()";
    }
}
