// Stand-in for kotlin-reflect internals (a collection type's mutability, MutabilityQualifier) that ChipSelectionSubscriber's signature-enhancement case names; nothing in the app creates that case.
package unnamed;

public enum Mutability {
    READ_ONLY,
    MUTABLE
}
