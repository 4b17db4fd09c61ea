// Stand-in for kotlin-reflect internals (the resolver of default type qualifiers, AnnotationTypeQualifierResolver) that ChipSelectionSubscriber's signature-enhancement case names; nothing in the app creates that case.
package unnamed;

/**
 * Works out the default qualifiers that a type's annotations give; with no qualifier annotations
 * known here, the defaults stay as they came.
 */
public final class QualifierResolver {

    public static EnumMapHolder resolveDefaults(QualifierResolver resolver, EnumMapHolder defaults, Object annotations) {
        return defaults;
    }
}
