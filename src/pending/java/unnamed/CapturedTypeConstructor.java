/*
 * Type constructor wrapping one TypeProjection. It has no parameters, and e() is the classifier
 * reached through projection.b().G(). d() builds its collection from a single type chosen by the
 * projection's a() value.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements TypeConstructor {
    public SupertypeCache supertypeCache;
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection typeProjection) {
        // Rejects a null projection with NullPointerException before storing it.
        typeProjection.getClass();
        this.projection = typeProjection;
        typeProjection.a();
    }

    @Override
    public Collection d() {
        KotlinType type;
        if (projection.a() == ClassifierType.OUT_VARIANCE) {
            // With OUT_VARIANCE the projection's own b() type is used; otherwise e().o() is used.
            type = projection.b();
        } else {
            type = e().o();
        }

        type.getClass();
        return AspectRatioMatrix.q(type);
    }

    @Override
    public ClassDescriptor e() {
        ClassDescriptor klass = projection.b().G().e();
        klass.getClass();
        return klass;
    }

    @Override
    public List getParameters() {
        return EmptyList.a;
    }

    @Override
    public TypeDescriptor3 o() {
        return null;
    }

    @Override
    public boolean q() {
        return false;
    }

    public String toString() {
        return "CapturedTypeConstructor(" + projection + ")";
    }

    @Override
    public TypeProjection w() {
        return projection;
    }
}
