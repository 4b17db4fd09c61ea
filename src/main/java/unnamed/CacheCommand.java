/*
 * Three commands for a cache: start, stop, or stop and reset the replay cache.
 */
package unnamed;

public enum CacheCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    CacheCommand() {
    }
}
