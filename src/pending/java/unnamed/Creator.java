/*
 * Factory contract that builds an o01 from a player controller, a ze4 composition and load
 * options.
 */
package unnamed;

public interface Creator {
    o01 create(PlayerController playerController, ze4 composition, LoadOptions options);
}
