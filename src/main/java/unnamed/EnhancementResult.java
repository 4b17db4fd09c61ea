// Stand-in for kotlin-reflect (the type enhancement's SimpleResult) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** An enhanced type (null when unchanged), how many qualifier slots it used, and whether only for warnings. */
public final class EnhancementResult {
    public final Object type;
    public final int size;
    public final boolean forWarnings;

    public EnhancementResult(Object type, int size, boolean forWarnings) {
        this.type = type;
        this.size = size;
        this.forWarnings = forWarnings;
    }
}
