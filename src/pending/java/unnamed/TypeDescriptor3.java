// Stand-in for kotlin-reflect internals (the declaration a type constructor stands for, ClassifierDescriptor) that ChipSelectionSubscriber's signature-enhancement case and the reflection copies name; nothing in the app creates one.
package unnamed;

/**
 * A classifier: a class (ClassNode), a type parameter or a type alias.
 */
public interface TypeDescriptor3 {
}
