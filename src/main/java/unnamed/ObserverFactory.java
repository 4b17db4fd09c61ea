// Stand-in for RxJava subscribe-on internals that SwitchTask case 9 names; nothing in the app creates that case.
package unnamed;

/**
 * Subscribes a source and answers the subscription's handle.
 */
public interface ObserverFactory {
    TaskHandle subscribe(SubscriptionSource source);
}
