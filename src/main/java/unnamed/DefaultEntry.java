// Stand-in for kotlin-reflect internals that AppHelpers.populateDefaults names; nothing in the app calls it.
package unnamed;

import java.util.ArrayList;

/** One entry with its value; entries lists them (none are declared here). */
public final class DefaultEntry {
    public static final ArrayList<Object> entries = new ArrayList<>();
    public final Object value;

    public DefaultEntry(Object value) {
        this.value = value;
    }
}
