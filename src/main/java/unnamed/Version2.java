/*
 * Immutable major.minor.patch triple with value equality over all three numbers and a hash built
 * from the same three.
 */
package unnamed;

public final class Version2 {
    public final int patch;
    public final int minor;
    public final int major;

    public Version2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version2)) {
            return false;
        }
        final Version2 version = (Version2)obj;
        
        return (
            this.major == version.major &&
                this.minor == version.minor &&
                this.patch == version.patch
        );
    }
    
    @Override
    public final int hashCode() {
        int result;
        // The hash starts from major times 31, folds in minor through HashUtils2.combine, and then
        // adds patch's hash, so equal triples always hash alike.
        result = Integer
            .hashCode(this.major) *
            31;
        result = HashUtils2.combine(this.minor, result, 31);
         return Integer
                .hashCode(this.patch) + result;
    }
    
    @Override
    public final String toString() {
        // For example, major 1, minor 2 and patch 3 print as "1.2.3".
        return this.major + "." + this.minor + "." + this.patch;
    }
}
