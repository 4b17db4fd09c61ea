/*
 * Keeps one static instance that creates its MultiTypeHandler2 on the first getBuilder call and
 * returns that same object on later calls.
 */
package unnamed;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();

    public MultiTypeHandler2 builder;

    public final MultiTypeHandler2 getBuilder() {
        if (builder == null) {
            builder = new MultiTypeHandler2(this);
        }
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Any two SharedHolder objects compare equal, which matches the constant hash code below.
        if (object != null && SharedHolder.class == object.getClass()) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return -2092275855;
    }
}
