// Stand-in for kotlin-reflect internals (its type model) that AbstractAnnotatedType and the copied type classes name; nothing in the app creates such a type.
package unnamed;

/** Marks a simple (non-flexible) type (kotlin-reflect's SimpleTypeMarker). */
public interface SimpleTypeContract {
}
