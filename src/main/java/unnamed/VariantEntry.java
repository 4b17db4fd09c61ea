// Stand-in for kotlin-reflect internals that AppHelpers.createVariantDescriptor names; nothing in the app calls it.
package unnamed;

import java.util.ArrayList;

/** One entry with its value; entries lists them (none are declared here). */
public final class VariantEntry {
    public static final ArrayList<Object> entries = new ArrayList<>();
    public final Object value;

    public VariantEntry(Object value) {
        this.value = value;
    }
}
