// Stand-in for Kotlin runtime (the KProperty a delegate is read for) internals that TaggedHolder case matchesFlag names; nothing in the app creates that case.
package unnamed;

/** The property a delegate is read for. */
public class OwnerDescriptor {
}
