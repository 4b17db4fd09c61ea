// Stand-in for kotlinx-metadata internals (a version requirement's level) that MultiRoleHolder case 14 names; nothing in the app creates that case.
package unnamed;

public enum VersionRequirementLevel {
    WARNING,
    ERROR,
    HIDDEN
}
