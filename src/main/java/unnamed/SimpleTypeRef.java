// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A plain (non-nullable) type of a class. */
public class SimpleTypeRef implements TypeRef {
    public final TypeConstructor constructor;

    public SimpleTypeRef(TypeConstructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }
}
