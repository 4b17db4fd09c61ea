/*
 * Declares four modifier constants and one shared static MultiRoleAdapter lookup instance.
 */
package unnamed;

public enum ClassModifier {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final MultiRoleAdapter LOOKUP = new MultiRoleAdapter(5);
}
