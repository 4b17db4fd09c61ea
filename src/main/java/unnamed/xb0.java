// Stand-in for kotlin-reflect (deserialized package fragment) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** A package fragment read from class files; j finds its classes' data. */
public class xb0 implements e55 {
    public final so0 j;

    public xb0(so0 classDataFinder) {
        this.j = classDataFinder;
    }
}
