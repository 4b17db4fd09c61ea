// Stand-in for kotlin-reflect (TypeWithEnhancementKt.wrapEnhancement) internals that MultiRoleAdapter case enhance names; nothing in the app creates that case.
package unnamed;

/** Pairs a type with its enhancement; the stand-in hands on the enhancement. */
public final class TypeWrapping {
    private TypeWrapping() {
    }

    public static BuilderBase wrapEnhancement(BuilderBase origin, BuilderBase enhancement) {
        return enhancement;
    }
}
