/*
 * Converts between reflection types. Most methods return their argument unchanged, typed as a
 * wider interface. Two wrap a Class in new objects. withExtraFlags copies a drawable with bit 2
 * added to its flags, and getInterfaceName removes the Kotlin function package prefix from a
 * lambda's first interface.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class TypeConverters {
    public
    PropertyHolder toPropertyHolder(PropertyHolderReference property) {
        return property;
    }

    public
    StateAccessor toStateAccessor(PropertyReferenceImpl property) {
        return property;
    }

    public
    ValueSlot toValueSlot(ValueSlotReference property) {
        return property;
    }

    public
    Drawable2 withExtraFlags(Drawable2 diff) {
        // The cast requires a Drawable2Impl; any other Drawable2 throws ClassCastException.
        Drawable2Impl ret = (Drawable2Impl) diff;
        Shape shape = diff.getShape();
        List paint = diff.getItems();

        // The OR keeps existing bits. For example, flags 1 become 3, and flags 2 stay 2.
        return new Drawable2Impl(shape, paint, ret.flags | 2);
    }

    public
    MutableDescriptor toDescriptor(MutableDescriptorReference entry) {
        return entry;
    }

    public
    SyntheticType toSyntheticType(SyntheticTypeReference cEntry) {
        return cEntry;
    }

    public
    a04 toClassReference(Class clazz) {
        return new j55(clazz);
    }

    public
    RuntimeClass toRuntimeClass(Class clazz) {
        return new RuntimeClassImpl(clazz);
    }

    public
    FunctionModifiers toFunctionModifiers(FunctionModifiersReference line) {
        return line;
    }

    public
    String getLambdaName(LambdaObject cEntry) {
        return getInterfaceName(cEntry);
    }

    public
    String getInterfaceName(LambdaType cEntry) {
        // Reads the first generic interface, so a class with none throws
        // ArrayIndexOutOfBoundsException.
        String alpha = cEntry.getClass().getGenericInterfaces()[0].toString();
        final String KOTLIN_LAMBDA_PREFIX = "kotlin.jvm.functions.";
        // For example, "kotlin.jvm.functions.Function1<A, B>" becomes "Function1<A, B>". A name
        // without the prefix is returned unchanged.
        return alpha.startsWith(KOTLIN_LAMBDA_PREFIX) ? alpha.substring(KOTLIN_LAMBDA_PREFIX.length()) : alpha;
    }

    public
    Drawable2 createDrawable(RuntimeClass type, List items, boolean flag) {
        // A null type or list fails with NullPointerException. A true flag is stored as 1 and
        // false as 0.
        return new Drawable2Impl(Objects.requireNonNull(type), Objects.requireNonNull(items), flag ? 1 : 0);
    }
}
