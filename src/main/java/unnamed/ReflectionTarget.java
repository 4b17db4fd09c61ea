// Stand-in for kotlin-reflect internals that VariantHolder case 17 names; nothing in the app creates that case.
package unnamed;

/** The object a reflective call is made on. */
public interface ReflectionTarget {
}
