// Stand-in for RxJava observer internals that SwitchTask case 15 names; nothing in the app creates that case.
package unnamed;

/** Holds the observer that SwitchTask case 15 hands a value to on its scheduler. */
public final class ObserverHolder {
    public final Object observer;

    public ObserverHolder(Object observer) {
        this.observer = observer;
    }
}
