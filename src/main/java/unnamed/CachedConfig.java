package unnamed;

/**
 * The stored upload settings RequestThrottle reads: when the last upload happened and how long to
 * wait before the next one (both in the clock's milliseconds). Null means not known yet, so
 * requests are allowed.
 */
public final class CachedConfig {
    public final Long lastUploadTime;
    public final Long retryCount;

    public CachedConfig(Long lastUploadTime, Long retryCount) {
        this.lastUploadTime = lastUploadTime;
        this.retryCount = retryCount;
    }
}
