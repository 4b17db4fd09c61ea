// Stand-in for kotlin-reflect internals (a type's attributes) that AbstractType implements; nothing in the app creates such a type.
package unnamed;

/** Marks a type that carries attributes. */
public interface TypeAttributes {
}
