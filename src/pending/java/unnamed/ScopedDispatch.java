/*
 * JsonAdapter subclass that only passes its scope owner and dispatch config to the parent
 * constructor.
 */
package unnamed;

public final class ScopedDispatch extends JsonAdapter {

  public ScopedDispatch(ScopeOwner childScope, DispatchConfig dispatcher) {
    super(childScope, dispatcher);
  }

}
