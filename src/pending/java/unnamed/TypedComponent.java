/*
 * Element whose type key is one static constant built from its own class; delegate holds the
 * component data it wraps.
 */
package unnamed;

public final class TypedComponent implements TypedElement {
    public static final TypeKey2 TYPE = new TypeKey2(ReflectionHolder.factory.classOf(TypedComponent.class));
    public ComponentData delegate;

    @Override
    public final TypeKey2 getType() {
        return TYPE;
    }
}
