// Stand-in for kotlin-reflect internals (the owner of type qualifiers under enhancement) that ChipSelectionSubscriber's signature-enhancement constructor names; nothing in the app creates that case.
package unnamed;

public interface QualifierOwner {
}
