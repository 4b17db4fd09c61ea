// Stand-in for RxJava subscribe-on internals that SwitchTask case 9 names; nothing in the app creates that case.
package unnamed;

/**
 * A subscription made on another scheduler: the slot that holds it once made.
 */
public class SubscriptionSource {
    public final DisposableSlot disposable = new DisposableSlot();
}
