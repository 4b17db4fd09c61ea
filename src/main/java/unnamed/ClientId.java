// Stand-in for Firebase Sessions internals that MultiRoleHolder default get() names (the installation'"'"'s client id); nothing in the app creates that case.
package unnamed;

public class ClientId {
    public final String value;

    public ClientId(String value) {
        this.value = value;
    }
}
