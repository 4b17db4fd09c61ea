// Stand-in for kotlinx.coroutines flow internals that DispatchingFunction's FlowSink constructor names; nothing in the app creates that case.
package unnamed;

/**
 * The owner of a flow sink (not kept by the finishing function).
 */
public class FlowOwner {
}
