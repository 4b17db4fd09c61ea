// Stand-in for Android main-thread post internals that SwitchTask case 2 names; nothing in the app creates that case.
package unnamed;

/** Receives the entries a SwitchTask of type 2 takes from its holder. */
public interface TaskSink {
    void accept(Entry entry);
}
