/*
 * Adds a name, a position and a raw list of entries to BaseEntry.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntry2 extends BaseEntry {

    public String name;
    public int position;
    public ArrayList entries;
}
