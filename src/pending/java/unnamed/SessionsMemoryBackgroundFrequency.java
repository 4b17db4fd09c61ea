/*
 * Names one configuration setting by a local cache key and a remote config key. The static
 * instance field starts null and is not assigned in this class.
 */
package unnamed;

public final class SessionsMemoryBackgroundFrequency extends Alignment {
    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    public static SessionsMemoryBackgroundFrequency instance;

}
