// Stand-in for kotlin-reflect internals (an annotation argument value) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

public class ChildValue {
    public final Object value;

    public ChildValue(Object value) {
        this.value = value;
    }
}
