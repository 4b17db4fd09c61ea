/*
 * Immutable snapshot of a session's priority, name, output file, cache file and tag. The fields
 * are copied from a SessionSource at construction and served through BaseSessionInfo's getters.
 */
package unnamed;

import java.io.File;

public final class SessionInfo extends BaseSessionInfo {
    public final int priority;
    public final String name;
    public final File outputFile;
    public final File cacheFile;
    public final String tag;

    public SessionInfo(int priority, SessionSource source) {
        this.priority = priority;
        this.name = source.name;
        this.outputFile = source.outputFile;
        this.cacheFile = source.cacheFile;
        // Reads through source.tagInfo, so a null tagInfo makes construction throw.
        this.tag = source.tagInfo.tag;
    }

    @Override
    public final File getCacheFile() {
        return this.cacheFile;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final File getOutputFile() {
        return this.outputFile;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
