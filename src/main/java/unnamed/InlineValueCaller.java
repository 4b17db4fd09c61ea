// Stand-in for kotlin-reflect internals that AppHelpers.createDefaultCaller names; nothing in the app calls it.
package unnamed;

import java.util.List;

/** A caller that boxes and unboxes inline-class values around the caller it wraps. */
public final class InlineValueCaller implements Caller {
    public final Caller caller;
    public final TrackModel descriptor;
    public final List arguments;
    public final boolean isDefault;

    public InlineValueCaller(Caller caller, TrackModel descriptor, List arguments, boolean isDefault) {
        this.caller = caller;
        this.descriptor = descriptor;
        this.arguments = arguments;
        this.isDefault = isDefault;
    }
}
