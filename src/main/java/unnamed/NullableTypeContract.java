// Stand-in for kotlin-reflect internals (its type model) that AbstractAnnotatedType and the copied type classes name; nothing in the app creates such a type.
package unnamed;

/** Marks a type that can be made nullable (kotlin-reflect's type marker). */
public interface NullableTypeContract {
}
