package unnamed;

/**
 * What a load request of an interstitial placement does: show the ready ad, wait for the load
 * already running, or start one. InterstitialLoader branches on the ordinal.
 */
public enum LoadAction {
    CACHED,
    WAIT,
    START
}
