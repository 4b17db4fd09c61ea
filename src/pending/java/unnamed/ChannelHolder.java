// Stand-in for ReLinker internals that VariantHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A holder the library keeps beside its loaded set; VariantHolder case 3 only makes one. */
public class ChannelHolder {
}
