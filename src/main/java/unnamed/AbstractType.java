/*
 * Base for type objects that keep an optional lazily computed value in a LazySoftValue and leave
 * nullability, flexibility, raw and constructor queries to subclasses. The constructor wraps the
 * supplier at most once, and hashCode folds visibility, items and shape, all reached through the
 * implemented interfaces, into one number.
 */
package unnamed;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

public abstract class AbstractType implements ApiScope, TypeMarker, TypeAttributes, TypeAnnotations, Drawable2 {
    public final LazySoftValue wrapped;

    public AbstractType(Function0 supplier) {
        // A supplier that already is a LazySoftValue is reused as is instead of being wrapped
        // again; a null supplier leaves wrapped null.
        LazySoftValue lazySoftValue = supplier instanceof LazySoftValue ? (LazySoftValue) supplier : null;
        this.wrapped = lazySoftValue == null ? (supplier != null ? new LazySoftValue(null, supplier) : null) : lazySoftValue;
    }

    public abstract AbstractType makeDefinitelyNotNull();

    public abstract AbstractType makeNotNullable();

    public abstract boolean isAnnotated();

    public abstract boolean isDefinitelyNotNull();

    public abstract boolean isMarkedNullable();

    public abstract boolean isRaw();

    public abstract KClass getFqName();

    public abstract Drawable2 getTypeConstructor();

    public abstract AbstractType withFlexible(boolean z);

    public abstract AbstractType withMarkedNullable(boolean z);

    @Override
    public boolean equals(Object obj) {
        // kotlin-reflect internals, not reachable from outside it; nothing in the app creates this kind.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null shape counts as 0; for example, visible true, items hashing to 0 and no shape
        // give (0 + 0 * 31) * 31 + 1231 = 1231, Boolean's hash for true.
        Shape shape = getShape();
        return Boolean.hashCode(isVisible()) + (getItems().hashCode() + (shape != null ? shape.hashCode() : 0) * 31) * 31;
    }

    @Override
    public String toString() {
        // kotlin-reflect internals, not reachable from outside it; nothing in the app creates this kind.
        return super.toString();
    }
}
