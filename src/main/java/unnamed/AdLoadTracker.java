package unnamed;

/**
 * Second listener of an ad loader, kept beside its main listener; kind names the ad (8: rewarded).
 * It reacts to no event.
 */
public final class AdLoadTracker extends AdFetchHelper {
    public final int kind;

    public AdLoadTracker(int kind) {
        this.kind = kind;
    }
}
