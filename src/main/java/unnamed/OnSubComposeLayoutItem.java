// Stand-in for androidx.lifecycle internals (a live value kept for a saved-state key) that MultiRoleHolder case 17 names.
package unnamed;

public class OnSubComposeLayoutItem {
    public Object value;
}
