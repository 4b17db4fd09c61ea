// Stand-in for a library's instance source internals that MultiRoleAdapter case newInstance names; nothing in the app creates that case.
package unnamed;

/** Makes a new instance. */
public interface ComponentResolver {
    Object newInstance();
}
