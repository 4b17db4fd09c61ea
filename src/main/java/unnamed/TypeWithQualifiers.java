// Stand-in for kotlin-reflect internals (a type with its default qualifiers, TypeAndDefaultQualifiers) that ChipSelectionSubscriber's signature-enhancement case names; nothing in the app creates that case.
package unnamed;

/**
 * A type, the default qualifiers that apply to it, and the type parameter it stands for, if any.
 */
public final class TypeWithQualifiers {
    public final Object type;
    public final EnumMapHolder defaultQualifiers;
    public final Object typeParameter;

    public TypeWithQualifiers(Object type, EnumMapHolder defaultQualifiers, Object typeParameter) {
        this.type = type;
        this.defaultQualifiers = defaultQualifiers;
        this.typeParameter = typeParameter;
    }
}
