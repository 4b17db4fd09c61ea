// Stand-in for kotlin-reflect internals that VariantHolder case 1 names; nothing in the app creates that case.
package unnamed;

/** The declaration that contains another one. */
public interface ContainingDeclaration {
}
