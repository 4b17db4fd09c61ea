// Stand-in for a library's list mapping function internals that MultiRoleAdapter case apply names; nothing in the app creates that case.
package unnamed;

/** Maps a list to another. */
public interface ListMapper {
    Object apply(Object value);
}
