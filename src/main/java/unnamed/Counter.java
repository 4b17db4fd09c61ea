// Stand-in for a library's counter internals that MultiRoleAdapter case newInstance names; nothing in the app creates that case.
package unnamed;

/** A counter starting at the given value. */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
