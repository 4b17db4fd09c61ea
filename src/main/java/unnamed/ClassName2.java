// Stand-in for kotlin-reflect (the mapped class's FqName) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** A class's dotted name. */
public final class ClassName2 {
    public final String name;

    public ClassName2(String name) {
        this.name = name;
    }
}
