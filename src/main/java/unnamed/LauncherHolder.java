// Stand-in for the library internals (a lazy launcher's owner) that DispatchFunction case 9 names; nothing in the app creates that case.
package unnamed;

import kotlin.Lazy;

public class LauncherHolder {
    public final Lazy registry;

    public LauncherHolder(Lazy registry) {
        this.registry = registry;
    }
}
