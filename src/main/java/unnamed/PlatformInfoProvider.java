package unnamed;

/** Supplies the platform information (heartbeats) sent with token requests. */
public interface PlatformInfoProvider {
}
