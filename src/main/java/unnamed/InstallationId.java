// Stand-in for Firebase Installations (the installation id) internals that TaggedHolder case get names; nothing in the app creates that case.
package unnamed;

/** An installation id. */
public class InstallationId {
    public final String id;

    public InstallationId(String id) {
        this.id = id;
    }
}
