// Stand-in for a library's label entry internals that MultiRoleAdapter case apply names; nothing in the app creates that case.
package unnamed;

/** A label and whether it changed since it was saved. */
public final class OrderedLabelInfo {
    public String label;
    public boolean dirty;
}
