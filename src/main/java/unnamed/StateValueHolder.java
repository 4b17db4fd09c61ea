// Stand-in for androidx.lifecycle internals (a saved-state key's live value that follows putValue) that MultiRoleHolder case 17 names.
package unnamed;

public class StateValueHolder extends OnSubComposeLayoutItem {

    public void update(Object newValue) {
        value = newValue;
    }
}
