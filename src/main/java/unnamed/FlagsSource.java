// Stand-in for kotlinx-metadata (the flags property a flag reads) internals that TaggedHolder case 7 names; nothing in the app creates that case.
package unnamed;

/** Reads the flags of a receiver. */
public interface FlagsSource {
    Object get(Object receiver);
}
