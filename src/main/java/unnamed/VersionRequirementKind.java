// Stand-in for kotlinx-metadata internals (a version requirement's kind) that MultiRoleHolder case 14 names; nothing in the app creates that case.
package unnamed;

public enum VersionRequirementKind {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION,
    UNKNOWN
}
