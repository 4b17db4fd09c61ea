/*
 * Type transformer that substitutes one type key: it turns the key into a type through the
 * context, applies the substitution with INVARIANT variance and turns the result back into a
 * simple type.
 */
package unnamed;

public final class SubstitutingTypeProjection extends TypeTransformBase {
    public final TypeContext context;
    public final kotlin.reflect.jvm.internal.impl.types.a_2 substitution;

    public SubstitutingTypeProjection(final TypeContext context, final kotlin.reflect.jvm.internal.impl.types.a_2 substitution) {
        this.context = context;
        this.substitution = substitution;
    }
    
    @Override
    public final SimpleTypeBase substituteType(final SubstitutorState state, final TypeKey key) {
        final TypeContext context = this.context;
        final TypeModel type = (TypeModel) context.asType(key);
        final AbstractAnnotatedType annotatedType = context.asSimpleType(this.substitution.f(type, ClassifierType.INVARIANT));
        return annotatedType;
    }
}
