// Stand-in for kotlin.collections internals that DispatchingFunction case 0 names; nothing in the app creates that case.
package unnamed;

/** Marker base of a collection whose toString the dispatcher builds. */
public class AbstractCollectionBase {
}
