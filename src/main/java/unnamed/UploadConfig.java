/*
 * Holds no state: every instance equals every other, and hashCode and toString come only from
 * three fixed constants (10 MiB, 5 MiB and 86400 seconds, one day).
 */
package unnamed;

public final class UploadConfig {

    public UploadConfig() {

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UploadConfig;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(86400L) + HashUtils.combine(Long.hashCode(10485760L) * 31, 31, 5242880L);
    }

    @Override
    public final String toString() {
        return "UploadConfig(chunkedSwitchSize=10485760, chunkedUploadSize=5242880, sessionCacheSeconds=86400)";
    }
}
