// Stand-in for kotlinx.serialization descriptor-builder internals that DispatchingFunction case 19 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/**
 * The elements a descriptor is built with.
 */
public class ElementListHolder {
    public final List elements;

    public ElementListHolder(List elements) {
        this.elements = elements;
    }
}
