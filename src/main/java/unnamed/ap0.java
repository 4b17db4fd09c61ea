// Stand-in for kotlin-reflect (ClassId) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** A class's id: its package name a and its name inside the package b. */
public final class ap0 {
    public final vo2 a;
    public final vo2 b;
    public final boolean c;

    public ap0(vo2 packageName, vo2 relativeName, boolean local) {
        this.a = packageName;
        this.b = relativeName;
        this.c = local;
    }

    /** The id of the class this one is nested in, or null for a top-level class. */
    public ap0 e() {
        vo2 parent = b.parent();
        return parent.isRoot() ? null : new ap0(a, parent, c);
    }

    @Override
    public String toString() {
        return a.isRoot() ? b.text : a.text.replace('.', '/') + "/" + b.text;
    }
}
