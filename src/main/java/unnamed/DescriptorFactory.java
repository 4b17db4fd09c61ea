// Stand-in for kotlin-reflect internals that AppHelpers.createUnitDescriptors names; nothing in the app calls it.
package unnamed;

public interface DescriptorFactory {
}
