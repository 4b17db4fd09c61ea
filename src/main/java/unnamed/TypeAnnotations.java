// Stand-in for kotlin-reflect internals (an annotated type) that AbstractType implements; nothing in the app creates such a type.
package unnamed;

/** Marks a type that carries annotations. */
public interface TypeAnnotations {
}
