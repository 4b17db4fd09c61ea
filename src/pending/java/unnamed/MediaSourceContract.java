package unnamed;

/**
 * Interface joining MediaSource and EmitterBridge, with no members of its own.
 */
public interface MediaSourceContract extends MediaSource, EmitterBridge {
}
