// Stand-in for kotlin-reflect internals (what a version requirement is about) that MultiRoleHolder case 23 names; nothing in the app creates that case.
package unnamed;

public enum RequirementKind {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
