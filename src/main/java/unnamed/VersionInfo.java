// Stand-in for androidx.window internals that CommonUtils2 parseVersion names; nothing in the app creates that case.
package unnamed;

/** A version as major.minor.patch with an optional description after a dash. */
public final class VersionInfo {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public VersionInfo(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
