// Stand-in for kotlin-reflect internals that AppHelpers.createUnitDescriptors names; nothing in the app calls it.
package unnamed;

import java.util.ArrayList;

/** One unit entry by its position; entries lists them (none are declared here). */
public final class UnitEntry {
    public static final ArrayList<Object> entries = new ArrayList<>();
    private final int ordinal;

    public UnitEntry(int ordinal) {
        this.ordinal = ordinal;
    }

    public final int ordinal() {
        return this.ordinal;
    }
}
