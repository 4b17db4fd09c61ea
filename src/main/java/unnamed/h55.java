// Stand-in for kotlin-reflect (PackageFragmentProvider) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;

/** Collects the fragments of a package into out. */
public interface h55 {
    void b(vo2 packageName, Collection<e55> out);
}
