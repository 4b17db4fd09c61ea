// Stand-in for AndroidX (an accessibility node of a virtual view) internals that StorageConfigManager case createNodeInfo names; nothing in the app creates that case.
package unnamed;

/** An accessibility node of a virtual view. */
public class NodeInfo {
}
