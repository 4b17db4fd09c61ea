// Stand-in for kotlin-reflect (PackageFragmentDescriptor) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** One fragment of a package. */
public interface e55 {
}
