/*
 * Immutable three-part version that compares by value: equals checks major, minor and patch, and
 * hashCode mixes all three. toString drops a zero patch, so (1, 2, 0) prints 1.2 and (1, 2, 3)
 * prints 1.2.3.
 */
package unnamed;

public final class Version {
    public static final Version DEFAULT = new Version(256, 256, 256);
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        if (this.major != version.major) {
            return false;
        }
        if (this.minor != version.minor) {
            return false;
        }
        return this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.major) * 31;
        return Integer.hashCode(this.patch) + HashUtils2.combine(this.minor, hashCode, 31);
    }

    @Override
    public final String toString() {
        int minor = this.minor;
        int patch = this.patch;
        int major = this.major;
        // Version(2, 0, 0) prints 2.0, yet it still equals only versions whose patch is 0, so the
        // shortened text alone does not identify the patch.
        if (patch == 0) {
            return major + "." + minor;
        }
        return major + "." + minor + "." + patch;
    }
}
