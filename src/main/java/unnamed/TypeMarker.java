// Stand-in for kotlin-reflect internals (a type of the type system, KotlinTypeMarker) that ChipSelectionSubscriber's signature-enhancement case and AbstractType name; nothing in the app creates one.
package unnamed;

/**
 * A type of the copied type system.
 */
public interface TypeMarker {
}
