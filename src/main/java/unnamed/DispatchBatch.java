package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The requesters of one outcome of an interstitial unit that are still to be told; an entry
 * unregistered meanwhile is removed and not told.
 */
public final class DispatchBatch {
    public final LinkedHashSet remaining;

    public DispatchBatch(Set requesters) {
        this.remaining = new LinkedHashSet(requesters);
    }
}
