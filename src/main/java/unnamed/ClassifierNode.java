// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-resolution case names; nothing in the app creates that case.
package unnamed;

/** A class or type alias found in a scope (kotlin-reflect's ClassifierDescriptor). */
public interface ClassifierNode {
}
