// Stand-in for kotlinx.serialization descriptor-builder internals that DispatchingFunction case 21 names; nothing in the app creates that case.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyElements {
    /** No elements. */
    public static final List INSTANCE = Collections.emptyList();

    private EmptyElements() {
    }
}
