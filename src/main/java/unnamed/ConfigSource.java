package unnamed;

/**
 * The source a ConfigHolder keeps; it adds no members.
 */
public interface ConfigSource {
}
