// Stand-in for the library internals (an activity-result registry) that DispatchFunction case 9 names; nothing in the app creates that case.
package unnamed;

/** Holds the launcher it hands out. */
public class ResultRegistry {
    public Object launcher;

    public final Object getLauncher() {
        return this.launcher;
    }
}
