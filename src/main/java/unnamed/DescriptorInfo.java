/*
 * Immutable holder of a name, an int kind, a package name and a member set; the constructor takes
 * name before kind.
 */
package unnamed;

import java.util.Set;

public final class DescriptorInfo {
    public final int kind;
    public final String name;
    public final String packageName;
    public final Set members;

    public DescriptorInfo(String name, int kind, String packageName, Set members) {
        this.kind = kind;
        this.name = name;
        this.packageName = packageName;
        this.members = members;
    }
}
