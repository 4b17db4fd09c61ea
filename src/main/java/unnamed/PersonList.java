// Stand-in for a library's list internals that MultiTypeHolder2 case 24 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;

/** A list that starts with the given capacity. */
public class PersonList extends ArrayList<Object> {
    public PersonList(int capacity) {
        super(capacity);
    }
}
