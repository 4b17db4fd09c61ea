package unnamed;

import java.util.LinkedHashSet;

/**
 * The requests of one interstitial ad unit. pending (also read as callbacks) holds the requesters
 * waiting for the ad, in order; loadingCallback started the current load; showingCallback and
 * current hold the requester whose ad is showing (showing is true meanwhile); a set blocker keeps
 * anything from loading or showing; batches are the requesters being told an outcome.
 */
public final class AdRequestState {
    public final int kind;
    public final LinkedHashSet pending = new LinkedHashSet();
    public final LinkedHashSet callbacks = pending;
    public final LinkedHashSet batches = new LinkedHashSet();
    public boolean loading;
    public WeakPair loadingCallback;
    public WeakPair showingCallback;
    public boolean showing;
    public Object current;
    public Object lastShown;
    public Object blocker;

    public AdRequestState(int kind) {
        this.kind = kind;
    }
}
