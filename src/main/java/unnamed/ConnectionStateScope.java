// Stand-in for kotlinx.coroutines flow internals that DispatchHolder case 23 (the network-state flow) names; nothing in the app creates that case.
package unnamed;

/** The producer side of the network-state flow. */
public interface ConnectionStateScope {
}
