// Stand-in for RxJava observer internals that SwitchTask case 15 names (an observer told each value on its scheduler).
package unnamed;

/** Told each value in turn. */
public interface ValueObserver {
    void onNext(Object value);
}
