// Stand-in for kotlin-reflect internals (a requirement's deprecation level) that MultiRoleHolder case 23 names; nothing in the app creates that case.
package unnamed;

public enum ErrorInfo {
    WARNING,
    ERROR,
    HIDDEN
}
