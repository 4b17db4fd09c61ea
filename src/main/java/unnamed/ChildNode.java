// Stand-in for kotlin-reflect internals (an array-argument visitor) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;

public class ChildNode {
    /** The elements visited so far. */
    public final ArrayList elements = new ArrayList();

    public void add(Object element) {
        elements.add(element);
    }
}
