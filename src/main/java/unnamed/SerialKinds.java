// Stand-in for kotlinx.serialization internals that DispatchingFunction case 21 names; nothing in the app creates that case.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/** The library's serial kinds used by name. */
public final class SerialKinds {
    public static final SerialKind CONTEXTUAL = SerialKind.CONTEXTUAL.INSTANCE;

    private SerialKinds() {
    }
}
