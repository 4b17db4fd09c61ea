// Stand-in for kotlinx.coroutines (a dispatcher) internals that MultiTypeHolder2 case onIgnoredEvent names; nothing in the app creates that case.
package unnamed;

/** The dispatcher an ignored event or result came from. */
public class IgnoredEventDispatcher {
}
