// Stand-in for kotlin-reflect internals (an annotation argument that wraps one value) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

public class ChildHolder {
    public final ChildValue value;

    public ChildHolder(ChildValue value) {
        this.value = value;
    }
}
